// Stand-in for the Facebook SDK's app events logger: logs activations, purchases and events.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Calls here only write to the Android log; the real logger sends events to Facebook.
 */
public class AppEventsLogger {
	private static final String TAG = "Facebook";

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Application application) {
		Log.d(TAG, "activateApp");
	}

	public void logPurchase(BigDecimal amount, Currency currency) {
		Log.d(TAG, "purchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
	}

	public void logEvent(String eventName, Bundle params) {
		Log.d(TAG, "event " + eventName + " " + params);
	}

	public void logEvent(String eventName) {
		Log.d(TAG, "event " + eventName);
	}
}
