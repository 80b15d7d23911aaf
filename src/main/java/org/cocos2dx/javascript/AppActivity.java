/*
 * Hosts the game's rendering view and bridges the native game code to the Android services it
 * uses: Google sign-in and Play Games, AppLovin MAX ads, Firebase (analytics, remote config,
 * dynamic links), AppsFlyer, Facebook app events and scheduled local notifications. onCreate sets
 * up each SDK once and stores this activity in the static m_instance, which the static helpers
 * later rely on. Native code calls the public methods, and results flow back through NativeJNI
 * callbacks, often asynchronously from SDK listeners. SDKWrapper receives each lifecycle event,
 * and onResume cancels every local alarm this class scheduled along with any shown notification.
 */
package org.cocos2dx.javascript;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.maf.mergeplanet.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;
import com.sdkbox.plugin.SDKBox;
import com.sdkbox.plugin.SDKBoxActivity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;

/**
 * Every asynchronous result reaches native code only through NativeJNI. The static fields keep
 * state across calls from native code, which reaches this class without holding a reference to the
 * activity.
 */
public class AppActivity extends SDKBoxActivity{
	// Google Login
	private static final int RC_SIGN_IN = 9001;
	/**
	 * Built in onCreate. It stays null when onCreate returns early, so googleSignIn and
	 * googleSignOut depend on that setup having run.
	 */
	static  GoogleSignInClient mGoogleSignInClient;
	/**
	 * Request codes passed with the Play Games screens. Only RC_SIGN_IN is acted on in
	 * onActivityResult; results for these two fall through with no handling here.
	 */
	private static final int RC_ACHIEVEMENT_UI = 9003;
	private static final int RC_LEADERBOARD_UI = 9004;

	// App LoVIN
	private static final String MAX_REWARD_KEY = "YOUR_MAX_REWARDED_AD_UNIT_ID";
	private static final String MAX_INTERSTITIAL_KEY = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Both ad objects stay null until the AppLovin init callback creates them on the UI thread,
	 * which is why the show methods check for null.
	 */
	private MaxRewardedAd maxRewardedAd = null;
	private MaxInterstitialAd maxInterstitialAd = null;
	/**
	 * Count of load failures in a row for each ad type. They drive the retry delay and are reset
	 * to zero once a load succeeds.
	 */
	private int rewardRetryAttempt=0;
	private int interstitialRetryAttempt = 0;

	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

	private FirebaseAnalytics mFirebaseAnalytics;
	// Firebase Remote Config
	private static FirebaseRemoteConfig mFirebaseRemoteConfig;

	// Facebook
	static AppEventsLogger fbLogger;
	/**
	 * Set by FacebookInit. onResume checks it before activating app events.
	 */
	static boolean bFacebookInit;

	// Firebase Push
	static MafFirebaseMessagingService mFirbaseService;

	// gaid
	private static String userGAID = "";

	/**
	 * Assigned only when onCreate runs past its task-root check. Each static method that uses it
	 * needs onCreate to have gone that far first.
	 */
	static AppActivity m_instance;

	private static NotificationChannel notificationChannel;
	/**
	 * Request codes of every alarm scheduled through SendLocalNotifiaction since the last
	 * clearNotification. The list lives only in memory, so after the process restarts, alarms set
	 * earlier are not in it.
	 */
	private static List<Integer> push_unique_ids = new LinkedList<Integer>();


	/**
	 * When this activity is not the root of its task, onCreate returns right after super, so no
	 * SDK starts and m_instance stays unchanged. onDestroy uses the same check to skip SDKWrapper
	 * teardown.
	 */
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isTaskRoot()) {
			return;
		}
		m_instance = this;
		// Runs before the other SDKs start because it reads the launch intent; the link is
		// delivered later to the success listener.
		setDynamicLinkListener();
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);

		mFirbaseService = new MafFirebaseMessagingService();
		initAppsFlyer();
		// Applovin
		initAppLovinMeditaion();
		//facebook
		FacebookInit();

		// gaid
		new GaidTask().execute();

		SDKWrapper.getInstance().init(this);
		// Google Sign in
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
				.requestProfile()
				.requestServerAuthCode(getString(R.string.server_client_id), false)
				.requestId()
				.build();
		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(this,gso);

		// Must come after m_instance is assigned, because createNotificationChannel is static and
		// reads the system service through it.
		createNotificationChannel();


		// A launch from a tapped local notification carries an int "NotiClick" index. An index of
		// 3, for example, logs "m_push_local_3" to AppsFlyer and "m_push_local" with index "3" to
		// Firebase. A missing extra reads as 0, which logs nothing.
		if(getIntent().getExtras() == null )
		{
			return;
		}
		int Index = getIntent().getExtras().getInt("NotiClick");
		if(Index > 0)
		{
			AppsFlyerLib.getInstance().trackEvent(m_instance, "m_push_local_" +
					Integer.toString(Index),null);
			Bundle bundle = new Bundle();
			bundle.putString("index",Integer.toString(Index));
			mFirebaseAnalytics.logEvent("m_push_local",bundle);
		}

	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser asks for a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

		return glSurfaceView;
	}

	@Override
	protected void onResume() {
		// Facebook activation is skipped until FacebookInit has run.
		if(bFacebookInit)
		{
			AppEventsLogger.activateApp(m_instance.getApplication());
		}
		super.onResume();

		SDKWrapper.getInstance().onResume();
		// Each return to the foreground cancels every pending local alarm and removes every posted
		// notification.
		clearNotification();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKWrapper.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (!isTaskRoot()) {
			return;
		}

		SDKWrapper.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);

		// The first argument of nativeReturnGoogleSignIn tells native code the outcome: RC_SIGN_IN
		// (9001) with the player id and server auth code on success, the ApiException status code
		// with empty strings on failure, and 0 from googleSignOut.
		if(requestCode == RC_SIGN_IN)
		{
			// The Task returned from this call is always completed, no need to attach
			// a listener.
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				GoogleSignInAccount account = task.getResult(ApiException.class);

				// Show the popups at the top center of the screen.
				Games.getGamesClient(this,account).setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


				String authCode = account.getServerAuthCode();
				String playerID = account.getId();
				Log.d("GOOGLE INFO","PLAYER_ID : "+account.getId());

				NativeJNI.nativeReturnGoogleSignIn(RC_SIGN_IN,playerID,authCode);
			}
			catch (ApiException ex)
			{
				// The ApiException status code indicates the detailed failure reason.
				Log.w("Google Login Fail", "signInResult:failed code=" + ex.getStatusCode());
				NativeJNI.nativeReturnGoogleSignIn(ex.getStatusCode(),"","");
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);

		// Same notification-click tracking as in onCreate, used when the already running activity
		// gets the intent instead of a new launch.
		int Index = intent.getIntExtra("NotiClick",0);
		if(Index > 0)
		{
			AppsFlyerLib.getInstance().trackEvent(m_instance, "m_push_local_" +
					Integer.toString(Index),null);
			Bundle bundle = new Bundle();
			bundle.putString("index",Integer.toString(Index));
			mFirebaseAnalytics.logEvent("m_push_local",bundle);
		}


	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKWrapper.getInstance().onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKWrapper.getInstance().onStop();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called. When SDKBox does not consume the press, native code
		// decides what back does, so the activity is not finished here.
		SDKWrapper.getInstance().onBackPressed();

		boolean bResult = SDKBox.onBackPressed();
		if (!bResult){
			Log.d("BACK BUTTON TEST","ANDROID");
			NativeJNI.nativeCallBackPressedCB();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		SDKWrapper.getInstance().onStart();
		super.onStart();
	}


	/**
	 * The result arrives in onActivityResult under RC_SIGN_IN.
	 */
	public void googleSignIn(){
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		startActivityForResultWithSafeDK(this, signInIntent, RC_SIGN_IN);
	}

	/**
	 * Reports sign-out with code 0 once the task finishes, whether or not it succeeded.
	 */
	public void googleSignOut(){
		mGoogleSignInClient.signOut().addOnCompleteListener(
				new OnCompleteListener<Void>() {
					@Override
					public void onComplete(@NonNull Task<Void> task) {
						// at this point, the user is signed out.
						NativeJNI.nativeReturnGoogleSignIn(0,"","");

					}
				});
	}

	/**
	 * Uses the account cached by the last sign-in, so googleSignIn should have completed first.
	 * The inner launchIntent catches ActivityNotFoundException, which keeps a missing Games screen
	 * from crashing the app.
	 */
	public void showAllLeaderBoard()
	{
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getLeaderboardsClient(this,acc).getAllLeaderboardsIntent()
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						launchIntent(intent);
					}
					public void launchIntent(Intent originalIntent){
						try {
							startActivityForResultWithSafeDK(AppActivity.this, originalIntent, RC_LEADERBOARD_UI);
						}
						catch (ActivityNotFoundException e) {
							Log.e("GOOGLE INFO", e.getMessage());
						}
					}
				});
	}

	/**
	 * Each Play Games call below runs with the last signed-in account and only starts the request.
	 * Neither success nor failure is reported back to native code.
	 */
	public void sendLeaderboardScore(String leaderboardKey, int score)
	{
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getLeaderboardsClient(this,acc).submitScore(leaderboardKey,score);

	}

	public void showAchievement()
	{
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getAchievementsClient(this,acc).getAchievementsIntent()
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						launchIntent(intent);
					}
					public void launchIntent(Intent originalIntent){
						try {
							startActivityForResultWithSafeDK(AppActivity.this, originalIntent, RC_ACHIEVEMENT_UI);
						}
						catch (ActivityNotFoundException e) {
							Log.e("GOOGLE INFO", e.getMessage());
						}
					}
				});
	}

	public void unlockAchievement(String achievementKey)
	{
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getAchievementsClient(this,acc).unlock(achievementKey);
	}

	public void incrementAchievement(String achievementKey, int numSteps) {
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getAchievementsClient(this,acc).increment(achievementKey, numSteps);
	}

	/**
	 * Unlike incrementAchievement, which adds numSteps to the current progress, this sets the
	 * progress to numSteps.
	 */
	public void stepAchievement(String achievementKey, int numSteps) {
		GoogleSignInAccount acc =  GoogleSignIn.getLastSignedInAccount(this);
		Games.getAchievementsClient(this,acc).setSteps(achievementKey, numSteps);
	}


	// APPLOVIN MEDIATION
	private void initAppLovinMeditaion()
	{
		// The ad objects and their listeners are built inside the init callback, on the UI thread.
		// Each new Handler() is therefore bound to the main looper, so retries and loads run there
		// too.
		AppLovinSdk.getInstance(this).setMediationProvider( "max" );
		AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
		{
			@Override
			public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
			{
				m_instance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						maxRewardedAd = MaxRewardedAd.getInstance( MAX_REWARD_KEY, m_instance );
						maxInterstitialAd = new MaxInterstitialAd( MAX_INTERSTITIAL_KEY, m_instance );
						maxRewardedAd.setListener( new MaxRewardedAdListener()
						{
							@Override
							public void onAdLoaded(final MaxAd ad)
							{
								// Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
								// Reset retry attempt
								rewardRetryAttempt = 0;
							}

							@Override
							public void onAdLoadFailed(final String adUnitId, final MaxError error)
							{
								// Rewarded ad failed to load
								// We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
								rewardRetryAttempt++;
								// The delay doubles with each failure in a row and stops at 2^6
								// seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6
								// or later waits 64 s.
								long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, rewardRetryAttempt ) ) );

								new Handler().postDelayed( new Runnable()
								{
									@Override
									public void run()
									{
										maxRewardedAd.loadAd();
									}
								}, delayMillis );

								// Each load failure also reports 0 to native code, so a caller
								// waiting on a rewarded view sees it fail right away, while the
								// retry keeps going in the background.
								NativeJNI.nativeReturnViewAdsCallback(0);
							}

							@Override
							public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
							{
								// Rewarded ad failed to display. We recommend loading the next ad
								maxRewardedAd.loadAd();
								NativeJNI.nativeReturnViewAdsCallback(0);
							}

							@Override
							public void onAdDisplayed(final MaxAd ad) {}

							@Override
							public void onAdClicked(final MaxAd ad) {}

							@Override
							public void onAdHidden(final MaxAd ad )
							{
								// rewarded ad is hidden. Pre-load the next ad
								maxRewardedAd.loadAd();
							}

							// This is the only place that reports 1, so native code grants the
							// reward only here and not when the ad is shown or closed.
							@Override
							public void onUserRewarded(final MaxAd ad, final MaxReward reward)
							{
								// Rewarded ad was displayed and user should receive the reward
								NativeJNI.nativeReturnViewAdsCallback(1);
							}

							@Override
							public void onRewardedVideoStarted(final MaxAd ad) {}

							@Override
							public void onRewardedVideoCompleted(final MaxAd ad) {}
						} );


						// The interstitial listener mirrors the rewarded one but never calls
						// native code, so interstitial outcomes are not reported.
						maxInterstitialAd.setListener( new MaxAdListener()
						{
							@Override
							public void onAdLoaded(final MaxAd ad)
							{
								// Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

								// Reset retry attempt
								interstitialRetryAttempt = 0;
							}

							@Override
							public void onAdLoadFailed(final String adUnitId, final MaxError error)
							{
								// Interstitial ad failed to load
								// We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

								interstitialRetryAttempt++;
								// Uses the same backoff as the rewarded ad, with its own counter.
								long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, interstitialRetryAttempt ) ) );

								new Handler().postDelayed( new Runnable()
								{
									@Override
									public void run()
									{
										maxInterstitialAd.loadAd();
									}
								}, delayMillis );
							}

							@Override
							public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
							{
								// Interstitial ad failed to display. We recommend loading the next ad
								maxInterstitialAd.loadAd();
							}

							@Override
							public void onAdDisplayed(final MaxAd ad) {}

							@Override
							public void onAdClicked(final MaxAd ad) {}

							@Override
							public void onAdHidden(final MaxAd ad )
							{
								// Interstitial ad is hidden. Pre-load the next ad
								maxInterstitialAd.loadAd();
							}
						} );



						// Load the first ad
						maxInterstitialAd.loadAd();
						maxRewardedAd.loadAd();
					}
				});
			}
		} );
	}

	public void showMaxMediationInterstitial()
	{
		// When no ad is ready, or onSdkInitialized has not yet created maxInterstitialAd, the
		// call does nothing.
		if ( maxInterstitialAd != null && maxInterstitialAd.isReady() )
		{
			maxInterstitialAd.showAd();
		}
	}

	public void showMaxMediation()
	{
		// When no ad is ready, or onSdkInitialized has not yet created maxRewardedAd, nothing is
		// shown and no callback reaches native code.
		if ( maxRewardedAd != null && maxRewardedAd.isReady() )
		{
			maxRewardedAd.showAd();
		}
	}

	// AppsFlyer
	private void initAppsFlyer()
	{
		// The conversion callbacks are left empty, so attribution data is received but not used.
		AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
			}

			@Override
			public void onConversionDataFail(String errorMessage) {
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> attributionData) {
			}

			@Override
			public void onAttributionFailure(String errorMessage) {
			}
		};
		AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, getApplicationContext());

		// Called from onCreate on the UI thread, so runOnUiThread runs this at once and not later.
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				AppsFlyerLib.getInstance().startTracking(AppActivity.this.getApplication(), AF_DEV_KEY);
			}
		});
	}

	//API for cocos 3 --- FIREBASE
	public void FirebaseScreenName(final String screenName)
	{
		// Posted to the UI thread because Firebase Analytics requires setCurrentScreen to run on
		// the main thread, and native code may call from another thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				mFirebaseAnalytics.setCurrentScreen(m_instance,screenName,null);
			}
		});
	}

	public void FirebaseTrackEvent(String event,String param) throws JSONException {
		Bundle bParam;
		// An empty param logs the event with no parameters; otherwise the JSON text goes through
		// JsonUtil.fromJson to build the Bundle. A null param throws here.
		if(!param.isEmpty())
		{
			bParam = JsonUtil.fromJson(param);
		}
		else{
			bParam = new Bundle();
		}
		mFirebaseAnalytics.logEvent(event,bParam);
	}

	public void AppsFlyerTrackEvent(String event,String param) throws JSONException
	{

		// An empty param sends no event values. When the JSON cannot be turned into a map (null
		// result), the event is dropped entirely and not sent without values.
		if(param.isEmpty())
		{
			AppsFlyerLib.getInstance().trackEvent(m_instance, event, null);
		}
		else
		{
			Map<String, Object> params = JsonUtil.jsonStringToMap(param);
			if(params != null) {
				AppsFlyerLib.getInstance().trackEvent(m_instance, event, params);
			}
		}

	}

	private  void setDynamicLinkListener()
	{
		FirebaseDynamicLinks
				.getInstance()
				.getDynamicLink(getIntent())
				.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
					@Override
					public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
						// Get deep link from result (may be null if no link is found)
						handleDynamicLink(pendingDynamicLinkData);
					}

					void handleDynamicLink(PendingDynamicLinkData dynamicLink)
					{
						if (dynamicLink != null) {
							Log.d("FIREBASE DYNAMIC LINK", "getDynamicLink:onSuccess");

							Uri deepLink = dynamicLink.getLink();
							// The last path segment selects the action. For a link ending in
							// "/promotion?code=ABC", native code receives ("code", "ABC"). A
							// missing code parameter passes null, and any other segment is
							// ignored.
							String host = deepLink.getLastPathSegment();

							String value = null;
							switch (host == null ? "" : host) {
								case "promotion":
									value = deepLink.getQueryParameter("code");
									Log.d("FIREBASE DYNAMIC LINK", "DynamicLink Param : "
											+ value);
									NativeJNI.nativeResurnDynaicLinkPromotionCode("code", value);
									break;
							}


						}
					}

				})
				.addOnFailureListener(this, new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						Log.w("FIREBASE DYNAMIC LINK", "getDynamicLink:onFailed", e);
					}
				});


	}

	// fetch the advertising id off the UI thread
	private class GaidTask extends AsyncTask<String, Integer, String> {

		/**
		 * Returns null when Play services is missing, when the lookup throws, or when idinfo stays
		 * null; the second try catches the resulting NullPointerException.
		 */
		@Override
		protected String doInBackground(String... strings) {
			String gaid = null;
			AdvertisingIdClient.Info idinfo = null;
			try {
				idinfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
			} catch (GooglePlayServicesNotAvailableException e) {
				Log.e("GAID EXCEPTION","Google Play services is not available entirely.");
				e.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				gaid  = idinfo.getId();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return gaid;
		}

		@Override
		protected void onPostExecute(String gaid) {
			Log.d("GAID TEST","idinfo : "+ gaid);
			// Runs on the UI thread after the background lookup and may store null.
			userGAID = gaid ;
		}
	}

	/**
	 * Returns "" until GaidTask finishes, and null if the lookup failed.
	 */
	public String getGAID()
	{
		return userGAID;
	}


	//API for Cocos3 -- Remote Config
	public String getRemoteStageData(int stageCnt)
	{
		// Builds a bracketed list from the keys remoteStage_1 up to remoteStage_(stageCnt-1),
		// skipping keys whose value is empty. With stageCnt 4 and only keys 1 and 3 set, the
		// result is "[v1,v3]". Values go in unquoted, so the result is valid JSON only when each
		// value is itself JSON.
		String BaseString = "remoteStage_";

		String Result = "[";
		boolean bComma = false;
		int iStageCount = 1;
		while(true)
		{
			if(iStageCount >= stageCnt)
			{
				break;
			}
			String ValueKey = BaseString + iStageCount;
			if(isRemoteConfigValue(ValueKey))
			{
				if(!bComma)
				{
					bComma = true;
				}
				else
				{
					Result +="," ;
				}
				// bComma puts a comma before every value except the first one added.
				Result += GetRemoteConfigValueString(ValueKey);
			}
			iStageCount+=1;
		}
		Result += "]";
		return Result;
	}
	/**
	 * Every remote config getter below reads mFirebaseRemoteConfig, which stays null until this
	 * method runs, so it has to be called first.
	 */
	public void InitRemoteConfig()
	{
		Log.d("FA-Remote", "INIT REMOTE");
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

		// A fetch within 3600 seconds (one hour) of the last one is served from the cache and not
		// from the server.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(3600)
				.build();
		mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

		mFirebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(m_instance, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {

							// Debug All Key
							Set<String> result = mFirebaseRemoteConfig.getAll().keySet();
							for(String key : result)
							{
								Log.d("FA-Remote: ", key);
							}
							// Reports 1 once fetched values are active, and 0 on failure, through
							// the same init callback.
							NativeJNI.nativeReturnInitCallback(1);
						} else {
							NativeJNI.nativeReturnInitCallback(0);
						}
					}
				});

	}
	public String GetRemoteConfigValueString(String ValueName)
	{
		return mFirebaseRemoteConfig.getString(ValueName);
	}

	public int GetRemoteValueInt(String ValueName)
	{
		// Narrowing long to int keeps the low 32 bits, so a stored 3000000000 comes back as
		// -1294967296.
		return (int)mFirebaseRemoteConfig.getLong(ValueName);
	}
	public boolean GetRemoteValueBool(String ValueName)
	{
		return mFirebaseRemoteConfig.getBoolean(ValueName);
	}

	public boolean isRemoteConfigValue(String ValueName)
	{
		// A key that is missing and a key set to an empty string both count as absent.
		if(mFirebaseRemoteConfig.getString(ValueName).length() == 0)
		{
			return false;
		}

		return true;
	}

	//API for Cocos3 -- Facebook Analytics
	public void FacebookInit()
	{

		// Uses m_instance, so it needs onCreate to have assigned it.
		FacebookSdk.sdkInitialize(m_instance);
		fbLogger = AppEventsLogger.newLogger(m_instance);
		bFacebookInit = true;
	}
	/**
	 * Every purchase is logged in KRW, whatever the currency of the price string.
	 */
	public void FacebookLogPurchase(String PriceString)
	{
		if(fbLogger != null)
		{
			// Every comma is removed, so "1,200,000" parses as 1200000.
			PriceString = PriceString.replace(",","");
			// A string that is not numeric once the commas are gone throws NumberFormatException
			// to the caller.
			BigDecimal valToSum = BigDecimal.valueOf(Double.parseDouble(PriceString));
			fbLogger.logPurchase(valToSum, Currency.getInstance("KRW"));
		}
	}

	/**
	 * Static, so native code can call it without an instance. It does nothing before FacebookInit.
	 * An empty param logs the bare event; otherwise the event carries one int parameter named
	 * param with the given value.
	 */
	public static void FacebookLog(String name,String param,int value)
	{
		if(fbLogger == null)
		{
			return;
		}
		if(param.length() != 0)
		{
			Bundle bn = new Bundle();
			bn.putInt(param,value);
			fbLogger.logEvent(name,bn);
		}
		else
		{
			fbLogger.logEvent(name);
		}
	}


	// Local Push
	private static void createNotificationChannel()
	{
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		Log.d("LOCAL_PUSH_TEST","createNotifiChannel");
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{

			NotificationManager mNotificationManager =
					(NotificationManager) m_instance.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel id is fixed, so creating it again on a later launch reuses the existing
			// channel, and Android keeps the user's changed settings for it.
			String chanelId = "Maf Notifi Channel";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			notificationChannel = new NotificationChannel(chanelId,"Merge Channel",importance);
			notificationChannel.setDescription("Merge Push Notification");
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.GREEN);
			notificationChannel.enableVibration(true);
			notificationChannel.setVibrationPattern(new long[]{100,200,100,200});
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			mNotificationManager.createNotificationChannel(notificationChannel);
		}
	}

	public static void SendLocalNotifiaction(int Id,String Title,String Msg,int delaySec)
	{

			Log.d("LOCAL_PUSH_TEST","SendLocalNotifiaction : " + Id + "- after "+ delaySec );
			// The id is recorded before scheduling so that clearNotification can cancel the alarm
			// later. Scheduling the same id twice adds it twice.
			push_unique_ids.add(Id);

			// delaySec*1000L is computed in long. For example, delaySec 90 fires 90,000 ms from now.
			long futureInMillis = Calendar.getInstance().getTimeInMillis() + delaySec*1000L;
			// LocalNotificationPublisher receives the broadcast when the alarm fires and reads the
			// id, title and message from these extras.
			Intent notificationIntent = new Intent( m_instance, LocalNotificationPublisher.class );
			notificationIntent.putExtra(LocalNotificationPublisher.NOTIFICATION_ID , Id  );
			notificationIntent.putExtra(LocalNotificationPublisher.NOTIFICATION_Msg , Msg  );
			notificationIntent.putExtra(LocalNotificationPublisher.NOTIFICATION_Title , Title);
			// The id serves as the request code. Scheduling the same id again updates the extras
			// and replaces the earlier alarm, because AlarmManager treats a matching PendingIntent
			// as the same alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast( m_instance.getApplicationContext() , Id , notificationIntent , PendingIntent.FLAG_UPDATE_CURRENT );
			AlarmManager alarmManager = (AlarmManager) m_instance.getSystemService( Context.ALARM_SERVICE );
			// Picks the most exact alarm the API level supports. Only API 23+ can fire in Doze;
			// below KitKat the time is inexact.
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
				// Wakes up the device in Doze Mode

				alarmManager.setExactAndAllowWhileIdle( AlarmManager.RTC_WAKEUP , futureInMillis , pendingIntent );
			}
			else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
				// Wakes up the device in Idle Mode

				alarmManager.setExact( AlarmManager.RTC_WAKEUP , futureInMillis , pendingIntent );
			}
			else {
				alarmManager.set( AlarmManager.RTC_WAKEUP , futureInMillis , pendingIntent );
			}
	}

	/**
	 * Builds PendingIntents with the same request code and target class as SendLocalNotifiaction.
	 * Extras are not part of intent matching, so these match the scheduled ones and cancel them.
	 */
	public void clearNotification()
	{
		AlarmManager alarmManager = (AlarmManager) m_instance.getSystemService( Context.ALARM_SERVICE );
		for (int i = 0; i < push_unique_ids.size(); ++i) {
			alarmManager.cancel(PendingIntent.getBroadcast( m_instance, push_unique_ids.get(i)
					, new Intent( m_instance , LocalNotificationPublisher.class ) , 0 ));//This will cancel the alarm
		}
		// Cleared after the loop so that each recorded id is cancelled once before the list
		// empties.
		push_unique_ids.clear();

		NotificationManager notificationManager = (NotificationManager) m_instance.getSystemService( Context.NOTIFICATION_SERVICE );
		// Also removes notifications that already fired and are still shown, including ones this
		// class did not schedule.
		notificationManager.cancelAll();
	}

	// Starts an activity for result after reporting the intent to SafeDK brand safety
	public static void startActivityForResultWithSafeDK(AppActivity activity, Intent intent, int requestCode)
	{
		Logger.d("SafeDK-Special|SafeDK: Call> Lorg/cocos2dx/javascript/AppActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		// A null intent is dropped with no error, so the caller gets no result.
		if(intent == null)
		{
			return;
		}
		// Each intent is reported to SafeDK brand safety before it starts.
		BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Every touch is passed to SafeDK touch detection first, and the normal dispatch result is
	 * then returned unchanged.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		DetectTouchUtils.activityOnTouch("org.coco2dx", event);
		return super.dispatchTouchEvent(event);
	}
}
