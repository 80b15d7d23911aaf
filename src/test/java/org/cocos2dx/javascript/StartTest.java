/*
 * Starts the app as the manifest declares it and checks that every SDK was started. It then drives
 * one activity through a full lifecycle and checks that SDKWrapper passed each call on, in order,
 * to the service that the test project.json lists.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The README's start command runs this: the launcher activity of the manifest, created, started and resumed. */
	@Test
	public void launchesFromManifestAndStartsEverySdk() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher comes from the manifest's launch intent rather than from a class literal,
		// so the equality check below tests the manifest.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(AppActivity.class, launcher);
		assertTrue(activity.isResumed());
		// The first child of the content view must be the Cocos2d-x GL surface view.
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(Logs.of("FirebaseAnalytics").contains("collection on"));
		assertTrue(Logs.of("FirebaseMessaging").contains("auto-init on"));
		assertTrue(Logs.of("AppsFlyer").contains("startTracking YOUR_APPSFLYER_DEV_KEY"));
		assertTrue(Logs.of("AppLovin").contains("initializeSdk"));
		assertTrue(Logs.of("Facebook").contains("sdk initialised"));
		// The notification channel that LocalNotificationPublisher posts to must exist after
		// setup.
		assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("Maf Notifi Channel"));
	}

	@Test
	public void listedSdkServiceFollowsTheLifecycleAndBackKeyGoesToNativeCode() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The expected list has no onDestroy at this point, so the activity takes this change
		// without being recreated.
		controller.configurationChange(landscape);
		controller.newIntent(new Intent()).restoreInstanceState(new Bundle());
		controller.get().onActivityResult(1, Activity.RESULT_OK, null);
		// The back key goes to native code and leaves the activity running.
		controller.get().onBackPressed();
		assertTrue(Logs.of("NativeJNI").contains("nativeCallBackPressedCB[]"));
		assertFalse(controller.get().isFinishing());
		controller.pause().saveInstanceState(new Bundle()).stop().restart().destroy();

		// setGLSurfaceView comes before init because it is the call that loads the services;
		// onStart appears twice, once during setup and once after onRestart.
		assertEquals(Arrays.asList("setGLSurfaceView", "init", "onStart", "onResume", "onConfigurationChanged",
				"onNewIntent", "onRestoreInstanceState", "onActivityResult", "onBackPressed", "onPause",
				"onSaveInstanceState", "onStop", "onRestart", "onStart", "onDestroy"), Logs.of("SDKService"));
	}
}
