// Stand-in for Google sign-in's client: the sign-in intent, and sign-out, which forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	/** Google's sign-in screen, which is not here; its answer carries the extras "id" and "serverAuthCode". */
	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
	}

	public Task<Void> signOut() {
		GoogleSignIn.account = null;
		Log.d("GoogleSignIn", "signed out");
		// Already complete; the real sign-out finishes later.
		return new Task<Void>(null, null);
	}
}
