/*
 * Overrides every SDKClass method to log its own name under the "SDKService" tag, so a test can
 * compare the order of calls that SDKWrapper passed on with an expected list. SDKWrapper builds it
 * by reflection through its implicit public no-argument constructor.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/** An SDK service that src/test/assets/project.json lists: it logs each call that SDKWrapper passes on. */
public class LoggingSDKService extends SDKClass {
	/**
	 * Writes one debug line per call, which Robolectric's ShadowLog keeps for Logs.of to read
	 * back.
	 */
	private static void called(String name) {
		Log.d("SDKService", name);
	}

	/**
	 * Each logged name matches its method name, so a call that SDKWrapper fails to pass on shows
	 * up as a gap in the list.
	 */
	@Override public void init(Context context) { called("init"); }
	@Override public void setGLSurfaceView(GLSurfaceView view) { called("setGLSurfaceView"); }
	@Override public void onResume() { called("onResume"); }
	@Override public void onPause() { called("onPause"); }
	@Override public void onDestroy() { called("onDestroy"); }
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) { called("onActivityResult"); }
	@Override public void onNewIntent(Intent intent) { called("onNewIntent"); }
	@Override public void onRestart() { called("onRestart"); }
	@Override public void onStop() { called("onStop"); }
	@Override public void onBackPressed() { called("onBackPressed"); }
	@Override public void onConfigurationChanged(Configuration newConfig) { called("onConfigurationChanged"); }
	@Override public void onRestoreInstanceState(Bundle savedInstanceState) { called("onRestoreInstanceState"); }
	@Override public void onSaveInstanceState(Bundle outState) { called("onSaveInstanceState"); }
	@Override public void onStart() { called("onStart"); }
}
