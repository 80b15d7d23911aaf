// Stand-in for Firebase Remote Config's settings, with their builder.
package com.google.firebase.remoteconfig;

public class h {
	final long minimumFetchIntervalInSeconds;

	h(long minimumFetchIntervalInSeconds) {
		this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
	}

	public static class a_2 {
		private long minimumFetchIntervalInSeconds = 43200;

		/** The minimum fetch interval in seconds. */
		public a_2 b(long seconds) {
			minimumFetchIntervalInSeconds = seconds;
			return this;
		}

		/** Builds the settings. */
		public h a() {
			return new h(minimumFetchIntervalInSeconds);
		}
	}
}
