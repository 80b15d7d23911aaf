/*
 * Checks the events that AppActivity sends to Firebase Analytics, AppsFlyer and Facebook, and the
 * advertising id it fetches, by reading what those SDK classes log. Each test gets its own
 * activity that has been through setup.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

	/**
	 * Returns the newest message for the tag; when the tag has no message, it throws
	 * IndexOutOfBoundsException.
	 */
	private static String last(String tag) {
		return Logs.of(tag).get(Logs.of(tag).size() - 1);
	}

	@Test
	public void firebaseEventsCarryTypedParams() throws Exception {
		// Each param keeps its JSON type: 5000000000 is beyond the int range, so it stays a Long,
		// while 3 is an Integer.
		activity.FirebaseTrackEvent("merge", "{\"level\":3,\"total\":5000000000,\"ratio\":0.5,\"boost\":true,\"item\":\"gem\"}");
		String event = last("FirebaseAnalytics");
		for (String param : Arrays.asList("level=3:Integer", "total=5000000000:Long", "ratio=0.5:Double", "boost=true:Boolean", "item=gem:String")) {
			assertTrue(event, event.contains(param));
		}
		// Empty params send the event with no params, while the malformed text two lines below
		// throws.
		activity.FirebaseTrackEvent("open", "");
		assertEquals("event open", last("FirebaseAnalytics"));
		assertThrows(JSONException.class, () -> activity.FirebaseTrackEvent("bad", "{level:"));

		activity.FirebaseScreenName("shop");
		assertEquals("screen shop", last("FirebaseAnalytics"));
	}

	@Test
	public void appsFlyerEventsCarryTheirParams() throws Exception {
		activity.AppsFlyerTrackEvent("purchase", "{\"price\":1200}");
		assertEquals("trackEvent purchase {price=1200}", last("AppsFlyer"));
		// Empty params reach AppsFlyer as a null map.
		activity.AppsFlyerTrackEvent("open", "");
		assertEquals("trackEvent open null", last("AppsFlyer"));
	}

	@Test
	public void facebookPurchasesEventsAndActivation() {
		assertTrue(Logs.of("Facebook").contains("activateApp"));
		// The grouping commas are dropped before parsing, so "1,200,000" becomes 1200000.0, logged
		// in KRW.
		activity.FacebookLogPurchase("1,200,000");
		assertEquals("purchase 1200000.0 KRW", last("Facebook"));
		AppActivity.FacebookLog("stage_clear", "stage", 7);
		assertEquals("event stage_clear Bundle[{stage=7}]", last("Facebook"));
		// An empty param name logs the event without a Bundle.
		AppActivity.FacebookLog("open", "", 0);
		assertEquals("event open", last("Facebook"));
	}

	@Test
	public void advertisingIdArrivesFromTheBackground() throws Exception {
		// The id arrives from another thread, so the loop polls up to 500 times, 10 ms apart, for
		// about 5 s in all, and idles the main looper each time so that a result posted to it is
		// applied.
		for (int i = 0; i < 500 && "".equals(activity.getGAID()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), activity.getGAID());
	}
}
