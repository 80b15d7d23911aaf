// Stand-in for the AppLovin SDK: no ad network is here; initialising reports at once that the SDK is ready.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	public static AppLovinSdk getInstance(Context context) {
		return new AppLovinSdk();
	}

	public void setMediationProvider(String provider) {
		Log.d("AppLovin", "setMediationProvider " + provider);
	}

	/**
	 * Calls back at once, unlike AppLovin, whose callback comes after initialisation.
	 */
	public static void initializeSdk(Context context, SdkInitializationListener listener) {
		Log.d("AppLovin", "initializeSdk");
		listener.onSdkInitialized(new AppLovinSdkConfiguration());
	}
}
