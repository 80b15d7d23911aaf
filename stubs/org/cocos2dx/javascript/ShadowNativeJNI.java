// Stand-in for the game's native code behind NativeJNI: a Robolectric shadow that logs each call under the tag NativeJNI.
package org.cocos2dx.javascript;

import android.util.Log;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeJNI.class)
public class ShadowNativeJNI {
	private static void received(String call, Object... args) {
		Log.d("NativeJNI", call + Arrays.toString(args));
	}

	@Implementation
	protected static void nativeReturnGoogleSignIn(int status, String playerID, String authCode) {
		received("nativeReturnGoogleSignIn", status, playerID, authCode);
	}

	@Implementation
	protected static void nativeCallBackPressedCB() {
		received("nativeCallBackPressedCB");
	}

	@Implementation
	protected static void nativeReturnViewAdsCallback(int result) {
		received("nativeReturnViewAdsCallback", result);
	}

	@Implementation
	protected static void nativeResurnDynaicLinkPromotionCode(String key, String value) {
		received("nativeResurnDynaicLinkPromotionCode", key, value);
	}

	@Implementation
	protected static void nativeReturnInitCallback(int result) {
		received("nativeReturnInitCallback", result);
	}
}
