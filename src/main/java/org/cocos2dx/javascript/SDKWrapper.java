/*
 * Keeps one list of SDK services for the whole process and sends every activity call to each
 * service in list order. Only setGLSurfaceView rebuilds the list, because it reads project.json
 * and creates each named class; that call must therefore come first, since init and the lifecycle
 * methods called before it reach no service.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts and tears down the SDK services that assets/project.json lists by class name under
 * "serviceClassPath", and passes each lifecycle call of the activity on to them.
 */
public class SDKWrapper {
	/**
	 * Created when the class loads and never replaced, so every activity shares the one list.
	 */
	private static final SDKWrapper mInstance = new SDKWrapper();
	private final List<SDKClass> sdkClasses = new ArrayList<SDKClass>();

	public static SDKWrapper getInstance() {
		return mInstance;
	}

	public void setGLSurfaceView(GLSurfaceView view, Context context) {
		loadSDKClass(context);
		for (SDKClass sdk : sdkClasses) sdk.setGLSurfaceView(view);
	}

	private void loadSDKClass(Context context) {
		// Clearing first stops a second activity's load from adding a second copy of each service.
		sdkClasses.clear();
		StringBuilder json = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("project.json"), "UTF-8"))) {
			// readLine strips line breaks, which changes no JSON value, since a JSON string cannot
			// hold a raw line break.
			for (String line; (line = reader.readLine()) != null; ) json.append(line);
		} catch (IOException e) {
			// A read error part way through the file also ends here and leaves the list empty.
			return; // the app lists no SDK service
		}
		try {
			// optJSONArray gives null when the key is absent or holds something other than an
			// array, and the loop condition then adds no services.
			JSONArray paths = new JSONObject(json.toString()).optJSONArray("serviceClassPath");
			for (int i = 0; paths != null && i < paths.length(); i++) {
				// A name that is not an SDKClass throws ClassCastException, which the catch below
				// does not take; any failure leaves the services created before it in the list.
				sdkClasses.add((SDKClass) Class.forName(paths.getString(i)).getDeclaredConstructor().newInstance());
			}
		} catch (JSONException | ReflectiveOperationException e) {
			throw new IllegalStateException("project.json lists a service that cannot be loaded", e);
		}
	}

	public void init(Context context) {
		for (SDKClass sdk : sdkClasses) sdk.init(context);
	}

	public void onResume() {
		for (SDKClass sdk : sdkClasses) sdk.onResume();
	}

	public void onPause() {
		for (SDKClass sdk : sdkClasses) sdk.onPause();
	}

	public void onDestroy() {
		for (SDKClass sdk : sdkClasses) sdk.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (SDKClass sdk : sdkClasses) sdk.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		for (SDKClass sdk : sdkClasses) sdk.onNewIntent(intent);
	}

	public void onRestart() {
		for (SDKClass sdk : sdkClasses) sdk.onRestart();
	}

	public void onStop() {
		for (SDKClass sdk : sdkClasses) sdk.onStop();
	}

	public void onBackPressed() {
		for (SDKClass sdk : sdkClasses) sdk.onBackPressed();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		for (SDKClass sdk : sdkClasses) sdk.onConfigurationChanged(newConfig);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		for (SDKClass sdk : sdkClasses) sdk.onRestoreInstanceState(savedInstanceState);
	}

	public void onSaveInstanceState(Bundle outState) {
		for (SDKClass sdk : sdkClasses) sdk.onSaveInstanceState(outState);
	}

	public void onStart() {
		for (SDKClass sdk : sdkClasses) sdk.onStart();
	}
}
