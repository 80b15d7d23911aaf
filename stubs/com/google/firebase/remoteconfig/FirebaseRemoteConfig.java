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

	/** The instance. */
	public static FirebaseRemoteConfig a() {
		return instance;
	}

	/** Takes the settings. */
	public void a(h settings) {
		Log.d(TAG, "minimum fetch interval " + settings.minimumFetchIntervalInSeconds + " s");
	}

	/** Fetches the published values and activates them. */
	public Task<Boolean> b() {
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
		return new Task<Boolean>(true, null);
	}

	/** All keys and values. */
	public Map<String, String> e() {
		return values;
	}

	/** A value as a string, "" when the key is missing. */
	public String a(String key) {
		return values.containsKey(key) ? values.get(key) : "";
	}

	/** A value as a long, 0 when the key is missing. */
	public long c(String key) {
		return values.containsKey(key) ? Long.parseLong(values.get(key).trim()) : 0;
	}

	/** A value as a boolean, false when the key is missing. */
	public boolean b(String key) {
		return Boolean.parseBoolean(a(key).trim());
	}
}
