/*
 * SDKWrapper creates each subclass by reflection through an accessible no-argument constructor, so
 * every subclass must keep one. It then calls setGLSurfaceView, then init, and after that passes
 * on each activity lifecycle call in the order the activity receives it.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/** Base of the SDK services that SDKWrapper drives: each lifecycle method does nothing until overridden. */
public abstract class SDKClass {
	public void init(Context context) {}
	public void setGLSurfaceView(GLSurfaceView view) {}
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onNewIntent(Intent intent) {}
	public void onRestart() {}
	public void onStop() {}
	public void onBackPressed() {}
	public void onConfigurationChanged(Configuration newConfig) {}
	public void onRestoreInstanceState(Bundle savedInstanceState) {}
	public void onSaveInstanceState(Bundle outState) {}
	public void onStart() {}
}
