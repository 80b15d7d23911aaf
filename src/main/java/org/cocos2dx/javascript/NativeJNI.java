/*
 * Declares static native methods with no Java body, so each call runs the matching function that
 * the loaded native library provides; when no function is bound, the call throws
 * UnsatisfiedLinkError.
 */
package org.cocos2dx.javascript;

/** Calls into the game's native code, which AppActivity uses to hand results back to the game. */
public class NativeJNI {
	public static native void nativeReturnGoogleSignIn(int status, String playerID, String authCode);

	public static native void nativeCallBackPressedCB();

	public static native void nativeReturnViewAdsCallback(int result);

	public static native void nativeResurnDynaicLinkPromotionCode(String key, String value);

	public static native void nativeReturnInitCallback(int result);
}
