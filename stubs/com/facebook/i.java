// Stand-in for the Facebook SDK's set-up.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class i {
	/** Initialises the SDK. */
	public static void a(Context context) {
		Log.d("Facebook", "sdk initialised");
	}
}
