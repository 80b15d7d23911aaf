// Stand-in for Firebase Dynamic Links: takes the intent's data Uri as the deep link, with no link service behind it.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class FirebaseDynamicLinks {
	private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

	public static FirebaseDynamicLinks getInstance() {
		return instance;
	}

	/** The dynamic link in the intent, or null when it carries none. */
	public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
		Uri data = intent == null ? null : intent.getData();
		Log.d("FirebaseDynamicLinks", "link " + data);
		// Completes at once, where the real task may wait on the link service.
		return new Task<PendingDynamicLinkData>(data == null ? null : new PendingDynamicLinkData(data), null);
	}
}
