/*
 * Schedules local notifications through AppActivity.SendLocalNotifiaction and follows them through
 * the shadowed AlarmManager and NotificationManager. A fired alarm broadcasts to
 * LocalNotificationPublisher, a tap on the shown notification reopens AppActivity, and a pause
 * followed by a resume clears everything.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
	private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/**
	 * Sends the next alarm's PendingIntent and idles the main looper so that the broadcast is
	 * delivered, then returns the first shown notification; call it only while an alarm is
	 * pending.
	 */
	private Notification fireNextAlarm() throws Exception {
		alarms.peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return notifications.getAllNotifications().get(0);
	}

	@Test
	public void scheduledNotificationShowsAndItsTapIsTracked() throws Exception {
		long before = System.currentTimeMillis();
		// The delay is given in seconds: 2,592,000 s is 2,592,000,000 ms, so the trigger time must
		// fall between the clock read before the call and the clock read after it, each plus that
		// amount.
		AppActivity.SendLocalNotifiaction(7, "Energy full", "Come back and merge", 2_592_000);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertTrue(alarm.allowWhileIdle);
		assertTrue(alarm.triggerAtTime >= before + 2_592_000_000L && alarm.triggerAtTime <= System.currentTimeMillis() + 2_592_000_000L);

		Notification notification = fireNextAlarm();
		assertEquals("Energy full", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back and merge", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Maf Notifi Channel", notification.getChannelId());

		// The tap's intent is handed to the running activity as a new intent, which reports the
		// tap to AppsFlyer with the id as the event-name suffix and to Firebase with the id as a
		// String index.
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(Logs.of("AppsFlyer").contains("trackEvent m_push_local_7 null"));
		assertTrue(Logs.of("FirebaseAnalytics").contains("event m_push_local index=7:String"));
	}

	@Test
	public void returningToTheAppClearsScheduledAndShownNotifications() throws Exception {
		AppActivity.SendLocalNotifiaction(3, "Gift", "A gift waits", 60);
		fireNextAlarm();
		AppActivity.SendLocalNotifiaction(4, "Energy full", "Come back", 120);

		// With one notification shown (id 3) and one still scheduled (id 4), a pause and resume
		// must cancel the alarm and remove the shown notification.
		controller.pause().resume();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(notifications.getAllNotifications().isEmpty());
	}
}
