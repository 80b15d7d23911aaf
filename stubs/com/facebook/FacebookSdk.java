// Stand-in for the Facebook SDK's set-up.
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Only logs, where the real call sets up the SDK.
 */
public class FacebookSdk {
	public static void sdkInitialize(Context context) {
		Log.d("Facebook", "sdk initialised");
	}
}
