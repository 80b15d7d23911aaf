/*
 * Checks AppActivity's Remote Config reads and its promotion links. A test publishes values by
 * naming a properties file in the "firebase.remoteconfig.file" system property before setup, then
 * reads what the activity returns and what reached native code.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	/**
	 * System properties outlive a test, so clearing this one leaves later tests with no published
	 * values.
	 */
	@After
	public void noServer() {
		System.clearProperty("firebase.remoteconfig.file");
	}

	@Test
	public void publishedValuesReachTheGame() throws Exception {
		File published = File.createTempFile("remote-config", ".properties");
		published.deleteOnExit();
		Files.write(published.toPath(), "remoteStage_1=v1\nremoteStage_3=v3\ncoins=250\nevent_on=true\ntitle=Merge\n".getBytes("UTF-8"));
		System.setProperty("firebase.remoteconfig.file", published.getPath());
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		activity.InitRemoteConfig();
		// A successful fetch hands 1 to native code.
		assertTrue(Logs.of("NativeJNI").contains("nativeReturnInitCallback[1]"));
		assertEquals("Merge", activity.GetRemoteConfigValueString("title"));
		assertEquals(250, activity.GetRemoteValueInt("coins"));
		assertTrue(activity.GetRemoteValueBool("event_on"));
		// For 4, stages 1 to 3 are asked for, and the unpublished stage 2 is left out; for 1, the
		// list is empty.
		assertEquals("[v1,v3]", activity.getRemoteStageData(4));
		assertEquals("[]", activity.getRemoteStageData(1));
		assertFalse(activity.isRemoteConfigValue("missing"));
	}

	@Test
	public void failedFetchHandsZeroToNativeCode() {
		Robolectric.buildActivity(AppActivity.class).setup().get().InitRemoteConfig();
		// With no published values, the fetch fails and 0 is handed to native code instead.
		assertTrue(Logs.of("NativeJNI").contains("nativeReturnInitCallback[0]"));
	}

	@Test
	public void promotionLinkHandsItsCodeToNativeCode() {
		Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://merge.page.link/promotion?code=SPRING"))).setup();
		assertTrue(Logs.of("NativeJNI").contains("nativeResurnDynaicLinkPromotionCode[code, SPRING]"));
		Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://merge.page.link/event?code=AUTUMN"))).setup();
		Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://merge.page.link"))).setup();
		// Only the /promotion link hands its code on; a link with another path or with no query
		// hands nothing, so the count is one.
		assertEquals(1, Logs.of("NativeJNI").stream().filter(message -> message.startsWith("nativeResurnDynaicLinkPromotionCode")).count());
	}
}
