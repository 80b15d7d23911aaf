// Stand-in for Google sign-in's account: its id and server auth code.
package com.google.android.gms.auth.api.signin;

/**
 * Only id and code; the real account has more.
 */
public class GoogleSignInAccount {
	private final String id;
	private final String serverAuthCode;

	GoogleSignInAccount(String id, String serverAuthCode) {
		this.id = id;
		this.serverAuthCode = serverAuthCode;
	}

	public String getId() {
		return id;
	}

	public String getServerAuthCode() {
		return serverAuthCode;
	}
}
