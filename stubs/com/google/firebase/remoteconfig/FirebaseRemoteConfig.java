// Stand-in for Firebase Remote Config: the remote server is not here; a fetch reads the published keys and values from
// the properties file that the system property firebase.remoteconfig.file names, and fails, as offline, when there is none.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
	private static final String TAG = "FirebaseRemoteConfig";
	private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
	private final Map<String, String> values = new HashMap<String, String>();

	public static FirebaseRemoteConfig getInstance() {
		return instance;
	}

	public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
		// Only logs; fetches here are never throttled by it.
		Log.d(TAG, "minimum fetch interval " + settings.minimumFetchIntervalInSeconds + " s");
	}

	public Task<Boolean> fetchAndActivate() {
		Properties fetched = new Properties();
		try (InputStream in = new FileInputStream(System.getProperty("firebase.remoteconfig.file", ""))) {
			fetched.load(in);
		} catch (IOException e) {
			Log.d(TAG, "fetch failed: " + e);
			return new Task<Boolean>(null, e);
		}
		values.clear();
		for (String key : fetched.stringPropertyNames()) values.put(key, fetched.getProperty(key));
		Log.d(TAG, "fetched and activated " + values.size() + " values");
		// Always true; the real result is false when nothing changed.
		return new Task<Boolean>(true, null);
	}

	public Map<String, String> getAll() {
		return values;
	}

	/** A value as a string, "" when the key is missing. */
	public String getString(String key) {
		return values.containsKey(key) ? values.get(key) : "";
	}

	/** A value as a long, 0 when the key is missing. */
	public long getLong(String key) {
		return values.containsKey(key) ? Long.parseLong(values.get(key).trim()) : 0;
	}

	/** A value as a boolean, false when the key is missing. */
	public boolean getBoolean(String key) {
		// Only "true" counts; the real call also accepts "1", "yes", "on" and similar.
		return Boolean.parseBoolean(getString(key).trim());
	}
}
