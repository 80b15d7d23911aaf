/*
 * Checks Google Play Games sign-in, sign-out, leaderboards and achievements in AppActivity. The
 * signIn helper answers the sign-in activity that googleSignIn starts, and the tests then read
 * what reached native code and what the Games classes logged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleGamesTest {
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

	/**
	 * googleSignIn must start an activity for result with request code 9001; the answer is fed
	 * back through onActivityResult.
	 */
	private void signIn(int resultCode, Intent answer) {
		activity.googleSignIn();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9001, started.requestCode);
		shadowOf(activity).receiveResult(started.intent, resultCode, answer);
	}

	@Test
	public void signInAndOutReachNativeCode() {
		// A successful sign-in hands 9001 as the status, together with the player id and auth
		// code; sign-out hands 0 and empty strings.
		signIn(Activity.RESULT_OK, new Intent().putExtra("id", "player1").putExtra("serverAuthCode", "auth1"));
		activity.googleSignOut();
		assertTrue(Logs.of("NativeJNI").contains("nativeReturnGoogleSignIn[9001, player1, auth1]"));
		assertTrue(Logs.of("NativeJNI").contains("nativeReturnGoogleSignIn[0, , ]"));
	}

	@Test
	public void cancelledSignInHandsItsStatusToNativeCode() {
		signIn(Activity.RESULT_CANCELED, null);
		// A cancelled sign-in hands status 12501 with an empty id and code.
		assertTrue(Logs.of("NativeJNI").contains("nativeReturnGoogleSignIn[12501, , ]"));
	}

	@Test
	public void leaderboardsAndAchievements() {
		signIn(Activity.RESULT_OK, new Intent().putExtra("id", "player1").putExtra("serverAuthCode", "auth1"));
		// The leaderboards screen opens with request code 9004, and the achievements screen with
		// 9003.
		activity.showAllLeaderBoard();
		assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		activity.showAchievement();
		assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// Each Games call is logged under the signed-in player's id, so these calls need the
		// sign-in above.
		activity.sendLeaderboardScore("best", 1200);
		activity.unlockAchievement("first_merge");
		activity.incrementAchievement("merges", 5);
		activity.stepAchievement("stages", 3);
		assertTrue(Logs.of("Games").containsAll(java.util.Arrays.asList("player1 submitScore best 1200",
				"player1 unlock first_merge", "player1 increment merges 5", "player1 setSteps stages 3")));
	}
}
