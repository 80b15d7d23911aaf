// Stand-in for AppLovin MAX's rewarded ad: showing it rewards the user.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.LinkedList;
import java.util.Queue;

public class MaxRewardedAd extends FullscreenAd {
	/** The ads that the next loads fill with; a test's own call adds them. */
	public static final Queue<MaxAd> SERVED = new LinkedList<MaxAd>();

	private MaxRewardedAd(String adUnitId) {
		super(adUnitId, SERVED);
	}

	/**
	 * Returns a new ad on each call, whereas AppLovin's returns one ad per ad unit id.
	 */
	public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
		return new MaxRewardedAd(adUnitId);
	}

	public void setListener(MaxRewardedAdListener listener) {
		this.listener = listener;
	}

	@Override
	void onShown(MaxAd ad) {
		((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {});
	}
}
