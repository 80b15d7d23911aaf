// Stand-in for SDKBox: no plugin is here to consume the back key.
package com.sdkbox.plugin;

import android.util.Log;

public class SDKBox {
	public static boolean onBackPressed() {
		Log.d("SDKBox", "onBackPressed: no plugin consumes it");
		return false;
	}
}
