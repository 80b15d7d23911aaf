// Stand-in for Firebase Cloud Messaging: no push server is here; it logs the auto-init setting.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();

	/** The instance. */
	public static FirebaseMessaging a() {
		return instance;
	}

	/** Turns auto-init on or off. */
	public void a(boolean enabled) {
		Log.d("FirebaseMessaging", "auto-init " + (enabled ? "on" : "off"));
	}
}
