/*
 * Turns an alarm broadcast into a system notification built from the intent's extras. One id
 * numbers both the notification and the PendingIntent that its tap fires, so a new notification
 * with an id that is already shown replaces it, and notifications with different ids stay apart.
 */
package org.cocos2dx.javascript;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.maf.mergeplanet.R;

/**
 * Shows the local notification that AppActivity.SendLocalNotifiaction scheduled. Tapping it opens
 * AppActivity with "NotiClick" set to the notification's id.
 */
public class LocalNotificationPublisher extends BroadcastReceiver {
	public static final String NOTIFICATION_ID = "notification-id";
	public static final String NOTIFICATION_Title = "notification-title";
	public static final String NOTIFICATION_Msg = "notification-msg";

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without this extra gets id 0.
		int id = intent.getIntExtra(NOTIFICATION_ID, 0);
		Intent tapIntent = new Intent(context, AppActivity.class).putExtra("NotiClick", id);
		// Using the id as the request code gives each id its own PendingIntent, so taps on ids 3
		// and 4 reopen AppActivity with 3 and 4.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The channel is the one that AppActivity creates on API 26+.
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(context, "Maf Notifi Channel")
				: new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(intent.getStringExtra(NOTIFICATION_Title))
				.setContentText(intent.getStringExtra(NOTIFICATION_Msg))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, builder.build());
	}
}
