// Stand-in for Google sign-in: reads the account from the sign-in screen's answer and keeps it as the last signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
	private static final int SIGN_IN_CANCELLED = 12501;
	/**
	 * Held only in memory, so it is null after a restart; the real last account persists.
	 */
	static GoogleSignInAccount account;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String id = data == null ? null : data.getStringExtra("id");
		if (id == null) {
			Log.d("GoogleSignIn", "sign-in cancelled");
			return new Task<GoogleSignInAccount>(null, new ApiException(SIGN_IN_CANCELLED));
		}
		account = new GoogleSignInAccount(id, data.getStringExtra("serverAuthCode"));
		Log.d("GoogleSignIn", "signed in " + id);
		return new Task<GoogleSignInAccount>(account, null);
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return account;
	}
}
