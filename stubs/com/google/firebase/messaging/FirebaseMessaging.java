// Stand-in for Firebase Cloud Messaging: no push server is here; it logs the auto-init setting.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();

	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public void setAutoInitEnabled(boolean enabled) {
		// Only logs; the real setting is stored and persists.
		Log.d("FirebaseMessaging", "auto-init " + (enabled ? "on" : "off"));
	}
}
