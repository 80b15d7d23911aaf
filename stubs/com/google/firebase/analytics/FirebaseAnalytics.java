// Stand-in for Firebase Analytics: logs each event, with its params and their types, while collection is on.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics instance;
	private boolean collectionEnabled = true;

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	public void setAnalyticsCollectionEnabled(boolean enabled) {
		collectionEnabled = enabled;
		Log.d(TAG, "collection " + (enabled ? "on" : "off"));
	}

	/**
	 * Writes to the log at once; the real call queues the event for upload.
	 */
	public void logEvent(String name, Bundle params) {
		if (!collectionEnabled) return;
		StringBuilder event = new StringBuilder("event ").append(name);
		for (String key : params.keySet()) {
			Object value = params.get(key);
			event.append(' ').append(key).append('=').append(value).append(':').append(value.getClass().getSimpleName());
		}
		Log.d(TAG, event.toString());
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		// Only logs; the real call records the screen for later events.
		Log.d(TAG, "screen " + screenName);
	}
}
