// Stand-in for SafeDK's brand safety: logs each intent reported as a possible ad click.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
	public static void detectAdClick(Intent intent, String sdkPackage) {
		Log.d("SafeDK", "detectAdClick " + sdkPackage + " " + intent);
	}
}
