// Stand-in for Firebase Cloud Messaging's service: the base of the app's push service; no message arrives here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Gives no binder, unlike the real service.
		return null;
	}
}
