// Stand-in for Google Play games: the UI calls give the screen's intent; the others log the call with the account id.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Score and achievement calls only log, where the real clients send them to Play Games.
 */
public class Games {
	private static final String TAG = "Games";

	public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
		return new GamesClient();
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		return new LeaderboardsClient(account.getId());
	}

	public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		return new AchievementsClient(account.getId());
	}

	public static class GamesClient {
		public void setGravityForPopups(int gravity) {
			Log.d(TAG, "setGravityForPopups " + gravity);
		}
	}

	public static class LeaderboardsClient {
		private final String playerId;

		LeaderboardsClient(String playerId) {
			this.playerId = playerId;
		}

		/**
		 * Completes at once with a plain action intent; the real task resolves later.
		 */
		public Task<Intent> getAllLeaderboardsIntent() {
			return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"), null);
		}

		public void submitScore(String leaderboardId, long score) {
			Log.d(TAG, playerId + " submitScore " + leaderboardId + " " + score);
		}
	}

	public static class AchievementsClient {
		private final String playerId;

		AchievementsClient(String playerId) {
			this.playerId = playerId;
		}

		public Task<Intent> getAchievementsIntent() {
			return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
		}

		public void unlock(String id) {
			Log.d(TAG, playerId + " unlock " + id);
		}

		public void increment(String id, int numSteps) {
			Log.d(TAG, playerId + " increment " + id + " " + numSteps);
		}

		public void setSteps(String id, int numSteps) {
			Log.d(TAG, playerId + " setSteps " + id + " " + numSteps);
		}
	}
}
