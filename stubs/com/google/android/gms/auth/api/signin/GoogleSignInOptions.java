// Stand-in for Google sign-in's options: what is asked for is taken and not used, as no sign-in server is here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

	public static class Builder {
		/**
		 * Ignores the options; the real builder starts from a copy of them.
		 */
		public Builder(GoogleSignInOptions options) {}

		public Builder requestProfile() {
			return this;
		}

		public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
			return this;
		}

		public Builder requestId() {
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions();
		}
	}
}
