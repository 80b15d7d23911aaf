// Stand-in for the Facebook SDK's app events logger: logs activations, purchases and events.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class g {
	private static final String TAG = "Facebook";

	/** Makes a logger. */
	public static g a(Context context) {
		return new g();
	}

	/** Records an app activation. */
	public static void a(Application application) {
		Log.d(TAG, "activateApp");
	}

	/** Logs a purchase. */
	public void a(BigDecimal amount, Currency currency) {
		Log.d(TAG, "purchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
	}

	/** Logs an event with its params. */
	public void a(String eventName, Bundle params) {
		Log.d(TAG, "event " + eventName + " " + params);
	}

	/** Logs an event. */
	public void a(String eventName) {
		Log.d(TAG, "event " + eventName);
	}
}
