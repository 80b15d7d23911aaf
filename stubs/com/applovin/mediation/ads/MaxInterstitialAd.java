// Stand-in for AppLovin MAX's interstitial ad.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.util.LinkedList;
import java.util.Queue;

public class MaxInterstitialAd extends FullscreenAd {
	/** The ads that the next loads fill with; a test's own call adds them. */
	public static final Queue<MaxAd> SERVED = new LinkedList<MaxAd>();

	/**
	 * Ignores the activity, unlike AppLovin's constructor.
	 */
	public MaxInterstitialAd(String adUnitId, Activity activity) {
		super(adUnitId, SERVED);
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}
}
