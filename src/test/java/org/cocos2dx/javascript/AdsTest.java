/*
 * Drives AppActivity's AppLovin rewarded and interstitial ads against ad classes whose loads fill
 * only from their static SERVED queues, and checks each outcome through log lines. A test queues
 * an ad before setup so that the first load fills, and it moves the main looper's clock forward to
 * release delayed reloads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private static int count(String tag, String message) {
		return Collections.frequency(Logs.of(tag), message);
	}

	/**
	 * Each load of the rewarded unit that finds the queue empty logs this line once, so the count
	 * equals the number of failed loads.
	 */
	private static int rewardedLoads() {
		return count("AppLovin", "loadAd YOUR_MAX_REWARDED_AD_UNIT_ID: no fill");
	}

	/**
	 * Moves the main looper's clock forward and runs each task that comes due, which is how
	 * delayed retries fire.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void servedRewardedAdRewardsAndLoadsTheNext() {
		MaxRewardedAd.SERVED.add(new MaxAd() {});
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals(1, count("AppLovin", "loadAd YOUR_MAX_REWARDED_AD_UNIT_ID: loaded"));

		activity.showMaxMediation();
		assertEquals("nativeReturnViewAdsCallback[1]", Logs.of("NativeJNI").get(0));
		// Showing the ad used it up, and the reload that follows finds the queue empty, which
		// gives the first failed load.
		assertEquals(1, rewardedLoads());
	}

	@Test
	public void unservedRewardedAdFailsAndRetriesWithBackOff() {
		// create() alone: the first load fails in onCreate, and nothing else moves the clock after it
		Robolectric.buildActivity(AppActivity.class).create();
		assertEquals(1, count("NativeJNI", "nativeReturnViewAdsCallback[0]"));
		// The expected delays double from 2 s after each failure and stop growing at 64 s, so the
		// seventh wait is again 64 s.
		for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
			int loads = rewardedLoads();
			// One millisecond short of the delay, no new load may have happened; the next
			// millisecond must bring exactly one.
			idle(seconds * 1000 - 1);
			assertEquals(loads, rewardedLoads());
			idle(1);
			assertEquals(loads + 1, rewardedLoads());
		}
	}

	@Test
	public void interstitialShowsOnlyWhenReady() {
		// This activity is never created, so its ads are not set up; both show calls must still
		// return without throwing.
		AppActivity beforeInit = Robolectric.buildActivity(AppActivity.class).get();
		beforeInit.showMaxMediation();
		beforeInit.showMaxMediationInterstitial();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		activity.showMaxMediationInterstitial();
		assertEquals(0, count("AppLovin", "showAd YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));

		MaxInterstitialAd.SERVED.add(new MaxAd() {});
		// The first failed load must retry within 2000 ms for this ad to be loaded and then shown.
		idle(2000);
		activity.showMaxMediationInterstitial();
		assertEquals(1, count("AppLovin", "showAd YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
	}

	@Test
	public void safeDkSeesTouchesAndStartedActivities() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// A null intent starts nothing and reports no ad click.
		AppActivity.startActivityForResultWithSafeDK(activity, null, 1);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertFalse(Logs.of("SafeDK").stream().anyMatch(message -> message.startsWith("detectAdClick")));

		activity.googleSignIn();
		assertTrue(Logs.of("SafeDK").stream().anyMatch(message -> message.startsWith("detectAdClick org.coco2dx")));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(Logs.of("SafeDK").contains("activityOnTouch org.coco2dx ACTION_DOWN"));
	}
}
