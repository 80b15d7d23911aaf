// Stand-in for AppLovin MAX's full-screen ads: with no ad network here, a load fills only with an ad that a test has served.
package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Queue;

abstract class FullscreenAd {
	private final String adUnitId;
	private final Queue<MaxAd> served;
	MaxAdListener listener;
	private MaxAd ad;

	FullscreenAd(String adUnitId, Queue<MaxAd> served) {
		this.adUnitId = adUnitId;
		this.served = served;
	}

	/**
	 * Answers within the call, unlike AppLovin, whose listener hears about a load later.
	 */
	public void loadAd() {
		ad = served.poll();
		Log.d("AppLovin", "loadAd " + adUnitId + (ad == null ? ": no fill" : ": loaded"));
		if (ad == null) {
			listener.onAdLoadFailed(adUnitId, new MaxError() {});
		} else {
			listener.onAdLoaded(ad);
		}
	}

	public boolean isReady() {
		return ad != null;
	}

	public void showAd() {
		MaxAd shown = ad;
		ad = null;
		Log.d("AppLovin", "showAd " + adUnitId);
		listener.onAdDisplayed(shown);
		onShown(shown);
		listener.onAdHidden(shown);
	}

	void onShown(MaxAd ad) {}
}
