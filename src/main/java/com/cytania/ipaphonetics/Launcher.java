/*
 * Hosts every app screen in one fragment container with a navigation drawer, and starts up
 * sign-in, billing, ads, databases and resource loading behind a progress dialog. onCreate starts
 * several futures (server resources, an optional token refresh and a subscription query) and waits
 * for all of them before it either reveals the sign-in button or loads the Home screen. Screens
 * are swapped by string tags that getScreen maps to fresh fragments, and loadScreen adds each one
 * to the back stack. After Google sign-in, the ID token is exchanged through AuthHelper for access
 * and refresh tokens kept in shared preferences. Active backend subscriptions are then announced
 * through an EventBus event that this activity handles on the main thread.
 */
package com.cytania.ipaphonetics;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.db.IPADBCore;
import com.cytania.ipaphonetics.events.UserSubscriptionChangedEvent;
import com.cytania.ipaphonetics.future_tasks.GetAccessTokenByRefreshToken;
import com.cytania.ipaphonetics.future_tasks.LoadServerResources;
import com.cytania.ipaphonetics.gvlibs.billing.modern.BillingHelper;
import com.cytania.ipaphonetics.gvlibs.dialogs.UnlockDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.GoogleAdsHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.events.SpeechResultEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.FirebaseLoggingHelper;
import com.cytania.ipaphonetics.helpers.TokenHelper;
import com.cytania.ipaphonetics.models.AccessTokenResponse;
import com.cytania.ipaphonetics.models.ukata.Subscription;
import com.cytania.ipaphonetics.models.ukata.SubscriptionStatus;
import com.cytania.ipaphonetics.screens.Convo_Lessons_Fragment;
import com.cytania.ipaphonetics.screens.Convo_Single_Lesson_Fragment;
import com.cytania.ipaphonetics.screens.Download_Lessons_Fragment;
import com.cytania.ipaphonetics.screens.Extra_Content_Comparison_Single;
import com.cytania.ipaphonetics.screens.Extra_Content_Comparisons;
import com.cytania.ipaphonetics.screens.Extra_Practice_IPA_Focus;
import com.cytania.ipaphonetics.screens.Extra_Practice_IPA_Focus_Single;
import com.cytania.ipaphonetics.screens.Extra_Practice_IPA_Reading;
import com.cytania.ipaphonetics.screens.Extra_Practice_IPA_Typing;
import com.cytania.ipaphonetics.screens.Lessons_Fragment;
import com.cytania.ipaphonetics.screens.LookupFragment;
import com.cytania.ipaphonetics.screens.Practice_Fragment;
import com.cytania.ipaphonetics.screens.SendAMessage_Fragment;
import com.cytania.ipaphonetics.screens.Settings_Fragment;
import com.cytania.ipaphonetics.screens.SingleLesson_Fragment;
import com.cytania.ipaphonetics.screens.SingleSoundPreview;
import com.cytania.ipaphonetics.screens.WordsInSentencesFragment;
import com.cytania.ipaphonetics.screens.home.Home_Fragment;
import com.cytania.ipaphonetics.screens.home.Pronunciation_Home_Fragment;
import com.cytania.ipaphonetics.screens.quiz.QuizAttemptResultFragment;
import com.cytania.ipaphonetics.screens.quiz.QuizAttemptsListFragment;
import com.cytania.ipaphonetics.screens.quiz.QuizCollectionDetailsFragment;
import com.cytania.ipaphonetics.screens.quiz.QuizCollectionsFragment;
import com.cytania.ipaphonetics.screens.quiz.QuizTakingFragment;
import com.cytania.ipaphonetics.services.UkataBackendUserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the drawer's item listener, the billing purchase listener and the OnInitListener for the
 * text-to-speech engine it creates.
 */
public class Launcher extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener,
        TextToSpeech.OnInitListener {
    Toolbar toolbar;
    FragmentManager manager;

    /**
     * Set by initiateDbConnections during onCreate and shut down in onDestroy; the public getters
     * fall back to other instances while these are null.
     */
    DBCore dbc;
    IPADBCore ipadbCore;

    /**
     * Created lazily by getTextToSpeech. ttsInitialized only becomes true when onInit reports
     * SUCCESS, and shutdownTextToSpeech resets it.
     */
    private TextToSpeech textToSpeech;
    private boolean ttsInitialized = false;
    /**
     * Built on first use by getProxy and reused after that.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Created in onCreate; its connection is started asynchronously there, and startPurchasingFlow
     * relies on it.
     */
    BillingHelper billingHelper;
    /**
     * Created on the first showUnlockDialog call and reused after that.
     */
    UnlockDialog unlockDialog;
    GoogleSignInClient googleSignInClient;

    /**
     * Looked up in onCreate. showSignInScreen reveals signInButton, and it is hidden again once a
     * sign-in completes.
     */
    Button signOutButton;
    MaterialButton signInButton;
    private AuthHelper authHelper;
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * Replaces the content of frame_screen with the screen for screenTag unless that screen is
     * already showing and forceLoad is false. Every call bumps the ad screen counter and offers an
     * interstitial even when nothing is replaced. For example, with Home showing,
     * loadScreen("Home", false) changes nothing on screen but still counts, while
     * loadScreen("Home", true) builds a new Home fragment.
     */
    public void loadScreen(String screenTag, boolean forceLoad) {
        UkataLogger.i("Loading screen " + screenTag);
        GoogleAdsHelper.screenCount++;
        Fragment currentFragment = manager.findFragmentById(R.id.frame_screen);
        // The comparison works because the transaction below stores screenTag as the fragment's
        // tag.
        if (currentFragment == null || !screenTag.equals(currentFragment.getTag()) || forceLoad) {
            UkataLogger.i("Loading screen " + screenTag);
            // screenTag serves as both the back stack entry name and the fragment tag. Because
            // every screen is pushed onto the back stack, onBackPressed can detect when the first
            // screen has been popped.
            FragmentTransaction transaction = manager.beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .addToBackStack(screenTag)
                    .replace(R.id.frame_screen, getScreen(screenTag), screenTag);
            // commitAllowingStateLoss lets this run from asynchronous callbacks even after the
            // activity state has been saved; such a change may not survive a state restore.
            transaction.commitAllowingStateLoss();
        }
        GoogleAdsHelper.showInterstitialAds(this);

    }

    /**
     * Always replaces the current screen and hands it the bundle b as arguments. There is no
     * same-tag check and no interstitial here. screen must be a tag that getScreen recognises.
     */
    public void loadScreen(String screen, Bundle b) {
        GoogleAdsHelper.screenCount++;
        Fragment fragment = getScreen(screen);
        fragment.setArguments(b);
        FragmentTransaction transaction = manager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .addToBackStack(screen)
                .replace(R.id.frame_screen, fragment, screen);
        transaction.commitAllowingStateLoss();
    }

    private boolean canUseRefreshToken(String refreshToken) {
        if (refreshToken == null || refreshToken.isEmpty()) {
            UkataLogger.i("User need to sign in");
            return false;
        }

        if (TokenHelper.isTokenExpired(refreshToken)) {
            UkataLogger.i("User need to sign in");
            return false;
        }

        return true;
    }


    /**
     * Returns either no futures or one future that refreshes the tokens, so that loadResources can
     * add the result without checks. An empty stored refresh token means nobody is signed in. A
     * token that expires within 60 * 60 * 48 = 172800 seconds (48 hours) is refreshed in the
     * background on the common pool. A token with more time left needs no work.
     */
    private List<CompletableFuture<Void>> createRefreshTokenTaskIfNeeded() {
        String refreshToken = Commons.getStringFromSP(this, "ukata_refresh_token", "");
        if (refreshToken.isEmpty()) {
            UkataLogger.i("User need to sign in since refresh token is empty");
            return Collections.emptyList();
        }

        if (TokenHelper.willTokenExpireIn(refreshToken, 60 * 60 * 48)) {
            UkataLogger.i("User need to sign in since token is about to expired in ", TokenHelper.getSecondsToTokenExpiration(refreshToken));

            return List.of(
                    CompletableFuture.runAsync(new GetAccessTokenByRefreshToken(refreshToken, this))
            );
        }

        UkataLogger.i("User is already signed in and token is not expired");
        return Collections.emptyList();
    }

    /**
     * Finishes an interactive Google sign-in. getResult throws ApiException when the sign-in
     * failed, which is handled by the catch at the bottom. On success a progress dialog is shown
     * and a background chain runs: exchange the ID token for backend tokens, store both, check
     * active subscriptions, then hide the button and load Home on the main thread. A failure in
     * the exchange skips the later stages and goes straight to the exceptionally handler.
     */
    private void handleSignInResult(final Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            DialogHelper.showProgressDialog(this, "Please wait", "Loading resources...");
            UkataBackendUserService backendUserService = new UkataBackendUserService(this);


            // Catches its own exceptions, so a failed subscription lookup is only logged and the
            // chain still goes on to load the Home screen.
            final Runnable checkUserSubscriptions = () -> {
                try {
                    List<Subscription> activeSubscriptions = backendUserService.getSubscription(SubscriptionStatus.ACTIVE);
                    updateUserSubscriptionStateOnBackendReturn(activeSubscriptions);
                } catch (Exception e) {
                    UkataLogger.e("Error getting subscription: " + e.getMessage());
                }
            };


            // Runs on the common pool. thenRun waits for this stage, so both tokens are stored
            // before the subscription check starts.
            CompletableFuture.runAsync(() -> {
                        AccessTokenResponse accessTokenResponse = authHelper.verifyIdToken(idToken);
                        UkataLogger.i("Access token received");
                        Commons.writeStringToSP(this, "ukata_access_token", accessTokenResponse.access_token());
                        Commons.writeStringToSP(this, "ukata_refresh_token", accessTokenResponse.refresh_token());
                    })
                    .thenRun(checkUserSubscriptions)
                    .thenRun(this::hideLoginButtonAndLoadHomeScreen)
                    .exceptionally(e -> {
                        // Runs on a background thread, so the dialog and the toast are posted to
                        // the UI thread. Returning null completes the chain normally after the
                        // failure has been reported.
                        UkataLogger.e("Error getting access token " + e.getMessage());
                        runOnUiThread(() -> {
                            hideLoadingDialog();
                            Commons.showToast(this, "Please sign out then sign in again", Commons.ToastType.WARNING, 3000);
                        });
                        return null;
                    });

        } catch (ApiException e) {
            // The status code reported by Google Sign-In tells why the sign-in failed; the dialog
            // is hidden in case it is showing.
            UkataLogger.e("signInResult:failed code=" + e.getStatusCode());
            hideLoadingDialog();
        }
    }

    private void hideLoadingDialog() {
        DialogHelper.hideProgressDialog(this);
    }

    /**
     * Called from a background future stage, so the work is posted to the main looper because
     * views and fragment transactions must be touched on the main thread. forceLoad is true so
     * Home is rebuilt even if it is already the current screen.
     */
    private void hideLoginButtonAndLoadHomeScreen() {
        new Handler(Looper.getMainLooper()).post(() -> {
            UkataLogger.i("On thread " + Thread.currentThread().getName());
            signInButton.setVisibility(View.GONE);
            hideLoadingDialog();
            UkataLogger.i("Load home screen");
            loadScreen("Home", true);
        });
    }

    /**
     * Interstitial and rewarded ads are only preloaded when Commons.canShowAd allows it.
     */
    private void initiateAdsIfEnabled() {
        if (Commons.canShowAd(this)) {
            GoogleAdsHelper.createAndLoadInterstitialAds(this);
            GoogleAdsHelper.createAndLoadRewardedAds(this);
        }
    }

    /**
     * DBCore comes from its shared getter, while a new IPADBCore is created for this activity;
     * onDestroy shuts both down.
     */
    private void initiateDbConnections() {
        dbc = DBCore.getDBCoreInstance(this);
        ipadbCore = new IPADBCore(this);
    }

    /**
     * A null account only reveals the sign-in button. With a cached account, stored tokens that
     * need a new sign-in trigger a silent Google sign-in whose fresh ID token is exchanged by
     * requestAccessToken. Valid tokens need no work. Only the success path of the silent sign-in
     * is handled here.
     */
    private void initiateSilentSignIn(GoogleSignInAccount account) {
        if (account != null) {
            UkataLogger.i("User is already signed in" + account.getDisplayName());
            // check if token is expired
            if (AuthHelper.needSignInToGetAccessToken(this)) {
                UkataLogger.i("User need to sign in since token is expired");
                googleSignInClient.silentSignIn()
                        .addOnSuccessListener(this, signedInAccount -> {
                            UkataLogger.i("User signed in silently");
                            requestAccessToken(signedInAccount);
                        });
            } else {
                UkataLogger.i("User is already signed in and token is not expired");
            }

        } else {
            showSignInScreen();
        }
    }

    /**
     * Starts the startup futures in parallel: server resources on a dedicated single thread, plus
     * whatever createRefreshTokenTaskIfNeeded and queryActiveSubscriptionsIfLoggedIn return.
     * onCreate waits for all of them with allOf, so the order of the list does not matter.
     */
    private List<CompletableFuture<Void>> loadResources() {
        ExecutorService loader = Executors.newSingleThreadExecutor();
        CompletableFuture<Void> loadServerResources = CompletableFuture.runAsync(
                new LoadServerResources(this),
                loader
        );
        // the thread ends once the task is done
        loader.shutdown();

        // Uses double-brace initialisation, an anonymous ArrayList subclass that fills itself
        // while it is being constructed.
        return new ArrayList<>() {{
            add(loadServerResources);
            addAll(createRefreshTokenTaskIfNeeded());
            add(queryActiveSubscriptionsIfLoggedIn());
        }};
    }

    /**
     * Caps the video cache at 1024 * 1024 * 1024 = 1,073,741,824 bytes.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    /**
     * Always returns a future so loadResources can add it without a null check. When tokens need a
     * new sign-in, or the user is already upgraded, the result is an empty task that completes
     * almost at once; otherwise the backend is queried.
     */
    private CompletableFuture<Void> queryActiveSubscriptionsIfLoggedIn() {
        // check if token is expired
        if (AuthHelper.needSignInToGetAccessToken(this)) {
            UkataLogger.i("User need to sign in since token is expired, do not query subscriptions");
            return CompletableFuture.runAsync(() -> {
            });
        }

        if (Commons.isUpgradedUser(this)) {
            UkataLogger.i("User is already pro, do not query subscriptions");
            return CompletableFuture.runAsync(() -> {
            });
        }

        UkataLogger.i("User is already signed in and token is not expired, start querying past subscriptions");
        return queryBackendForSubscription();
    }

    /**
     * The backend result reaches updateUserSubscriptionStateOnBackendReturn on whatever thread
     * completes the future. A failure here makes the allOf in onCreate complete exceptionally.
     */
    private CompletableFuture<Void> queryBackendForSubscription() {
        UkataLogger.i("Querying backend for active subscriptions");
        return new UkataBackendUserService(this)
                .getSubscriptionsAsync(SubscriptionStatus.ACTIVE)
                .thenAccept(this::updateUserSubscriptionStateOnBackendReturn);
    }

    /**
     * Exchanges the ID token from a silent sign-in for backend tokens. A null ID token ends with a
     * toast and no dialog. Otherwise whenComplete stores the tokens or logs the error, then passes
     * any failure on to exceptionally. exceptionally shows a toast on the UI thread and returns
     * null, so the final thenRun hides the dialog on both paths.
     */
    private void requestAccessToken(GoogleSignInAccount account) {
        String idToken = account.getIdToken();
        UkataLogger.i("try getting access token from silent sign in");
        if (idToken == null) {
            UkataLogger.i("idToken is null, use need to login again");
            Commons.showToast(this, "Please sign out then sign in again", Commons.ToastType.WARNING, 3000);
            return;
        }

        DialogHelper.showProgressDialog(this, "Please wait", "Signing in...");
        authHelper.verifyIdTokenAsync(idToken)
                .whenComplete((accessTokenResponse, throwable) -> {
                    if (throwable == null) {
                        Commons.writeStringToSP(this, "ukata_access_token", accessTokenResponse.access_token());
                        Commons.writeStringToSP(this, "ukata_refresh_token", accessTokenResponse.refresh_token());
                    } else {
                        UkataLogger.e("Error getting access token " + throwable.getMessage());
                    }
                })
                .exceptionally(e -> {
                    UkataLogger.e("Error getting access token " + e.getMessage());
                    runOnUiThread(() -> Commons.showToast(this, "Please sign out then sign in again", Commons.ToastType.WARNING, 3000));
                    return null;
                })
                .thenRun(this::hideLoadingDialog);
    }

    /**
     * Initialises OneSignal before asking for notification permission. The callback only logs one
     * of three outcomes: granted, rejected or a failed request.
     */
    private void requestOneSignalPermission() {
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            if (r.isSuccess()) {
                if (Boolean.TRUE.equals(r.getData())) {
                    UkataLogger.i("One signal permission granted");
                } else {
                    UkataLogger.i("One signal permission rejected");
                }
            } else {
                UkataLogger.i("One signal permission failed");
            }
        }));
    }

    /**
     * Must run after the buttons are looked up in onCreate.
     */
    private void setupSignInSignOutClickListener() {
        signInButton.setOnClickListener(view -> signIn());
        signOutButton.setOnClickListener(view -> signOut());
    }

    private void showSignInScreen() {
        signInButton.setVisibility(View.VISIBLE);
    }

    /**
     * The request code 4324 must match the branch in onActivityResult that passes the result to
     * handleSignInResult.
     */
    private void signIn() {
        int RC_SIGN_IN = 4324;
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * The listener runs whether or not the Google sign-out succeeded. It clears both stored tokens
     * to empty strings, which createRefreshTokenTaskIfNeeded then treats as signed out, and shows
     * the sign-in button again.
     */
    private void signOut() {
        googleSignInClient.signOut()
                .addOnCompleteListener(this, task -> {
                    UkataLogger.i("User signed out");
                    Commons.writeStringToSP(this, "ukata_access_token", "");
                    Commons.writeStringToSP(this, "ukata_refresh_token", "");
                    showSignInScreen();
                });
    }


    /**
     * Does nothing for a null or empty list. Otherwise it posts a subscribed event, which
     * onMessageEvent receives on the main thread whatever thread calls this, and stores the SKUs
     * of the active subscriptions as one string.
     */
    private void updateUserSubscriptionStateOnBackendReturn(List<Subscription> activeSubscriptions) {
        if (activeSubscriptions == null || activeSubscriptions.isEmpty()) {
            UkataLogger.i("User has no active subscriptions on backend");
            return;
        }

        UkataLogger.i("User has active subscriptions, save to shared preference");
        UserSubscriptionChangedEvent event = new UserSubscriptionChangedEvent();
        event.setSubscribed(true);
        EventBus.getDefault().post(event);

        // The accumulator appends each SKU followed by ", ", so SKUs a and b become "a, b, ".
        // String::concat is only the combiner for parallel streams.
        String subscriptions = activeSubscriptions.stream()
                .reduce("", (result, subscription) -> result + subscription.getItemSku() + ", ", String::concat);
        Commons.writeListOfUkataSubscriptionToSP(this, subscriptions);
        // report if user is now pro
        UkataLogger.i("Is user now pro?", Commons.isUpgradedUser(this), Commons.isUpgradedUser(this));
    }


    /**
     * Returns the cached instance, or else the one from DBCore's shared getter, without storing it
     * in the field.
     */
    public DBCore getDbcInstance() {
        if (dbc != null) {
            return dbc;
        }

        return DBCore.getDBCoreInstance(this);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * While the field is null, each call builds a new IPADBCore that is not stored. Only the
     * instance in the field is shut down in onDestroy.
     */
    public IPADBCore getIpadbCore() {
        if (ipadbCore == null) {
            return new IPADBCore(this);
        }
        return ipadbCore;
    }

    /**
     * Reads the field once into a local variable, then builds and stores a proxy on the first
     * call.
     */
    public HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer localProxy = proxy;

        if (localProxy == null) {
            proxy = localProxy = newProxy();
        }

        return localProxy;
    }

    /**
     * Returns a new fragment for every call. Every tag is matched exactly except
     * single_video_view_screen, which matches by suffix, so a tag such as
     * x_single_video_view_screen also opens SingleSoundPreview while keeping its own fragment tag.
     * An unknown tag yields null.
     */
    public Fragment getScreen(String screen) {
        if (screen.equals("Home"))
            return new Home_Fragment();
        else if (screen.equals("Pronunciation_Home"))
            return new Pronunciation_Home_Fragment();
        else if (screen.equals("Practice"))
            return new Practice_Fragment();
        else if (screen.equals("Lessons"))
            return new Lessons_Fragment();
        else if (screen.equals("single_lesson"))
            return new SingleLesson_Fragment();
        else if (screen.equals("Contact"))
            return new SendAMessage_Fragment();
        else if (screen.equals("Settings"))
            return new Settings_Fragment();
        else if (screen.equals("extra_practices_type_ipa"))
            return new Extra_Practice_IPA_Typing();
        else if (screen.equals("ipa_reading_screen"))
            return new Extra_Practice_IPA_Reading();
        else if (screen.equals("ipa_focus_screen"))
            return new Extra_Practice_IPA_Focus();
        else if (screen.equals("ipa_focus_single_screen"))
            return new Extra_Practice_IPA_Focus_Single();
        else if (screen.equals("extra_comparison_pairs"))
            return new Extra_Content_Comparisons();
        else if (screen.equals("extra_comparison_single"))
            return new Extra_Content_Comparison_Single();
        else if (screen.endsWith("single_video_view_screen"))
            return new SingleSoundPreview();
        else if (screen.equals("Download"))
            return new Download_Lessons_Fragment();
        else if (screen.equals("convo_all_lessons"))
            return new Convo_Lessons_Fragment();
        else if (screen.equals("convo_single_lesson"))
            return new Convo_Single_Lesson_Fragment();
        else if (screen.equals("words_in_sentences"))
            return new WordsInSentencesFragment();
        else if (screen.equals("quiz_collections_screen"))
            return new QuizCollectionsFragment();
        else if (screen.equals("single_quiz_collection_screen"))
            return new QuizCollectionDetailsFragment();
        else if (screen.equals("taking_quiz_screen"))
            return new QuizTakingFragment();
        else if (screen.equals("quiz_attempt_result_screen"))
            return new QuizAttemptResultFragment();
        else if (screen.equals("quiz_attempts_list_screen"))
            return new QuizAttemptsListFragment();
        else return null;
    }

    /**
     * Builds the engine on first use, with this activity as its init listener. Speech is only
     * ready once onInit has reported success, which isTtsInitialized exposes.
     */
    public TextToSpeech getTextToSpeech() {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
        }
        return textToSpeech;
    }

    /**
     * Only dismisses the dialog if showUnlockDialog has created it.
     */
    public void hideUnlockDialog() {
        if (unlockDialog != null)
            unlockDialog.dismiss();
    }

    public boolean isTtsInitialized() {
        return ttsInitialized;
    }

    /**
     * Sends each result to its handler by request code: 144 takes the speech recognition result,
     * 1212 forwards the result to the current screen, and 4324 completes Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 144) {
            try {
                // The first entry of RecognizerIntent.EXTRA_RESULTS is the top recognition
                // candidate. Null data or an empty list throws here and is only printed.
                ArrayList<String> myResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                EventBus.getDefault().post(new SpeechResultEvent(myResult.get(0)));

            } catch (Exception ex) {
                ex.printStackTrace();

            }

        } else if (requestCode == 1212) {
            try {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.frame_screen);
                // The thanks toast is shown only if forwarding did not throw. A missing fragment
                // or any exception leads to the warning toast instead.
                fragment.onActivityResult(requestCode, resultCode, data);
                Commons.showToast(this, "Thanks! Your feedback has been sent", Commons.ToastType.INFO, 3000);
            } catch (Exception ex) {

                Commons.showToast(this, "An error has occurred. Please try again later", Commons.ToastType.WARNING, 2000);

            }
        } else if (requestCode == 4324) {

            // The Task returned from this call is always by the intent returned from startActivityForResult().
            UkataLogger.i("On activity result called sign in");
            // Turns the returned intent into a task that handleSignInResult resolves, failures
            // included.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * super pops the back stack first. If the container is then empty because the first screen was
     * popped, the activity finishes instead of showing a blank frame. Otherwise the back
     * navigation counts as a screen view for interstitial ads.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().findFragmentById(R.id.frame_screen) == null) {
            finish();
            return;
        }
        GoogleAdsHelper.screenCount++;
        GoogleAdsHelper.showInterstitialAds(this);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters: views and helpers are set up before sign-in, because initiateSilentSignIn may
     * show the sign-in button and may need authHelper. The startup futures start last, behind a
     * progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive subscription events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_nav);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        signInButton = findViewById(R.id.sign_in_button);
        signOutButton = findViewById(R.id.sign_out_button);

        // loading google ads here
        initiateAdsIfEnabled();
        // The billing connection starts on the common pool; a failure is only logged.
        billingHelper = new BillingHelper(Launcher.this);
        CompletableFuture.runAsync(() -> billingHelper.startBillingClientConnection())
                .thenRun(() -> {
                    UkataLogger.i("Billing client connected");
                })
                .exceptionally(throwable -> {
                    UkataLogger.e("Error connecting billing client " + throwable.getMessage());
                    return null;
                });

        // setting up db connections
        initiateDbConnections();

        // Must exist before initiateSilentSignIn, which may lead to requestAccessToken.
        authHelper = new AuthHelper();


        // loadScreen and the lookup dialog use this manager, so it must be set before any screen
        // loads.
        manager = this.getSupportFragmentManager();

        // requestIdToken makes getIdToken return the token that the backend exchange needs.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        // Returns null when no Google account is cached; initiateSilentSignIn then reveals the
        // sign-in button.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // refresh the access token silently, or show the sign-in button if there is no account
        initiateSilentSignIn(account);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        setupSignInSignOutClickListener();

        // load tasks
        List<CompletableFuture<Void>> loadTasks = loadResources();

        // The futures have already started when the dialog appears; every completion path below
        // hides it.
        DialogHelper.showProgressDialog(this, "Please wait", "Preparing resources...");
        UkataLogger.i("Start loading resources: " + loadTasks);
        // exceptionally turns a failure into normal completion, so the final stage still runs.
        // thenRunAsync uses runOnUiThread as its executor, so the UI work happens on the main
        // thread. Home loads unless tokens need a new sign-in and no Google account is cached, in
        // which case only the sign-in button is shown.
        CompletableFuture.allOf(loadTasks.toArray(new CompletableFuture[0]))
                .exceptionally(e -> {
                    UkataLogger.e("Error loading resources " + e.getMessage());
                    hideLoadingDialog();
                    return null;
                })
                .thenRunAsync(() -> {
                    UkataLogger.i("All tasks completed");
                    hideLoadingDialog();
                    if (AuthHelper.needSignInToGetAccessToken(this)
                            && account == null) {
                        showSignInScreen();
                    } else {
                        loadScreen("Home", false);
                    }
                }, this::runOnUiThread);

        // Runs without waiting for the resource futures.
        requestOneSignalPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_launcher, menu);
        return true;
    }

    /**
     * Balances the EventBus registration and closes the databases opened in initiateDbConnections.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dbc != null) {
            dbc.shutdown();
        }
        if (ipadbCore != null) {
            ipadbCore.shutdown();
        }

    }

    /**
     * The only place that sets ttsInitialized to true. A failed status leaves it false.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            UkataLogger.i("Text to speech initialized");
            ttsInitialized = true;
        } else {
            UkataLogger.i("Text to speech failed to initialize");
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, as the toast requires, even when it
     * was posted from a background future.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSubscriptionChangedEvent event) {
        if (event.isSubscribed()) {
            Commons.showToast(this, "You are subscribed. If you don't see the premium contents, please restart the app.", Commons.ToastType.SUCCESS);
        }
    }

    /**
     * Maps drawer items to screen tags without forcing a reload, so choosing the screen already
     * shown does not rebuild it. The drawer closes for any item, and returning true marks the item
     * as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_lessons) {
            loadScreen("Lessons", false);
        } else if (id == R.id.nav_practices) {
            loadScreen("Practice", false);
        } else if (id == R.id.nav_settings) {
            loadScreen("Settings", false);
        } else if (id == R.id.nav_share) {
            // share has no screen of its own
            Commons.simpleShareButton(this);
        } else if (id == R.id.nav_send) {
            loadScreen("Contact", false);
        } else if (id == R.id.nav_home) {
            loadScreen("Home", false);
        } else if (id == R.id.nav_quiz_quizzes) {
            // load quiz
            loadScreen("quiz_collections_screen", false);
        } else if (id == R.id.nav_quiz_attempts) {
            loadScreen("quiz_attempts_list_screen", false);
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_lookup) {
            // The lookup opens as a dialog fragment over the current screen, not through
            // loadScreen.
            LookupFragment lf = new LookupFragment();
            lf.show(manager, "dialog");
        }

        // action_settings is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * On OK with a non-null list, a thank-you toast is shown and the first SKU of each purchase is
     * appended to the stored subscriptions. A cancelled flow and any other code are only logged.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        UkataLogger.i("onPurchasesUpdated: " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            UkataLogger.i( "onPurchasesUpdated() - Logging list of purchases");
            Commons.showToast(this, "Thank you for your purchase. You may need to restart the app to see the changes");
            for (Purchase purchase : purchases) {
                UkataLogger.i( purchase.getSkus().toString());
                Commons.appendToListOfSubscriptions(this, purchase.getSkus().get(0));
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            UkataLogger.i( "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            UkataLogger.i( "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseLoggingHelper.logEvent(firebaseAnalytics, "app", "open app", "app");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // is_app_focused is true between onStart and onStop.
        Commons.writeBooleanToSP(this, "is_app_focused", true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the time of leaving the app in epoch milliseconds.
        Commons.writeLongToSP(this, "last_time_use_app", System.currentTimeMillis());
        Commons.writeBooleanToSP(this, "is_app_focused", false);
    }

    public void setActionBarTitle(String title) {
        // Requires the toolbar that onCreate looked up.
        toolbar.setTitle(title);
    }

    /**
     * Creates the dialog once and shows that same instance on every call, tagged Unlock.
     */
    public void showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = UnlockDialog.get(this);
        }
        unlockDialog.show(getSupportFragmentManager(), "Unlock");
    }

    /**
     * Clears the ready flag before shutting down and drops the reference, so the next
     * getTextToSpeech call builds a fresh engine that must be initialised again.
     */
    public void shutdownTextToSpeech() {
        UkataLogger.i("Shutting down text to speech");
        if (textToSpeech != null) {
            ttsInitialized = false;
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * A null ProductDetails for sku stops the flow with an error toast. Otherwise the purchase
     * flow starts, and its result arrives in onPurchasesUpdated.
     */
    public void startPurchasingFlow(String sku) {
        ProductDetails productDetails = billingHelper.getProductDetails(sku);
        if (productDetails == null) {
            UkataLogger.i("Product details is null");
            Commons.showToast(this, "An error has occurred. Please try again later");
            return;
        }
        billingHelper.startPurchaseFlow(productDetails);
    }


}
