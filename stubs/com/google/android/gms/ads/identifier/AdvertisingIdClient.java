// Stand-in for Google Play services' advertising id client: the device's advertising id, made once and kept.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
	private static Info info;

	public static synchronized Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		// Random UUID per process; the real call asks Play services and throws on the main thread.
		if (info == null) info = new Info(UUID.randomUUID().toString());
		Log.d("AdvertisingIdClient", "id " + info.id);
		return info;
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
