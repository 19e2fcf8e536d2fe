package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;

/** The account: Google sign-in, the start-up token refresh, and subscriptions from the backend. */
public class SignInJobsTest extends AccountTestBase {

    static String saved(Context context, String key) {
        return Commons.getStringFromSP(context, key, "");
    }

    @Test
    public void signInWithGoogleSavesTokensFetchesSubscriptionsAndLoadsHome() {
        Launcher launcher = launch();
        View signIn = launcher.findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        String email = newEmail();
        server.addSubscription(email, "ipa_premium_monthly", "ACTIVE");

        signInWithGoogle(launcher, email);

        waitFor(() -> signIn.getVisibility() == View.GONE && "Home".equals(screenTag(launcher)));
        assertFalse(AuthHelper.needSignInToGetAccessToken(launcher));
        assertFalse(saved(launcher, "ukata_refresh_token").isEmpty());
        assertEquals("ipa_premium_monthly, ", saved(launcher, "list_of_ukata_web_subscription"));
        assertTrue(Commons.isUpgradedUser(launcher));

        assertNotNull(GoogleSignIn.getLastSignedInAccount(launcher));
        launcher.findViewById(R.id.sign_out_button).performClick();
        waitFor(() -> GoogleSignIn.getLastSignedInAccount(launcher) == null && signIn.getVisibility() == View.VISIBLE);
        assertTrue(AuthHelper.needSignInToGetAccessToken(launcher));
        assertTrue(saved(launcher, "ukata_refresh_token").isEmpty());
    }

    @Test
    public void aSignInWhoseTokenCannotBeTradedClosesItsDialogAndSaysSo() {
        Launcher launcher = launch();
        withoutBackend(() -> {
            signInWithGoogle(launcher, newEmail());
            waitFor(() -> ShadowToast.showedToast("Please sign out then sign in again"));
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Google keeps the account for the process: signed out, so later tests start signed out
        launcher.findViewById(R.id.sign_out_button).performClick();
        waitFor(() -> GoogleSignIn.getLastSignedInAccount(launcher) == null);
    }

    /** Taps Sign in and returns the account as the sign-in screen does: it keeps it (as SignInHubActivity does, through zbn). */
    private static void signInWithGoogle(Launcher launcher, String email) {
        launcher.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(4324, request.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-id", googleIdToken(email), email, "A User",
                "A", "User", null, System.currentTimeMillis() / 1000 + 3600, "obfuscated-id", new HashSet<>());
        zbn.zbc(launcher).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void startUpTradesARefreshTokenAboutToExpire() throws Exception {
        String email = newEmail();
        // a refresh token of the stand-in's own making that runs out within the 48 hours the app allows
        Field secret = server.getClass().getDeclaredField("secret");
        secret.setAccessible(true);
        String refreshToken = JWT.create().withSubject("sub-" + email).withClaim("email", email).withClaim("typ", "refresh")
                .withExpiresAt(new Date(System.currentTimeMillis() + 24 * 3600_000L))
                .sign(Algorithm.HMAC256((byte[]) secret.get(server)));
        Commons.writeStringToSP(RuntimeEnvironment.getApplication(), "ukata_refresh_token", refreshToken);

        Launcher launcher = launch();
        waitFor(() -> "Home".equals(screenTag(launcher)));
        assertNotEquals(refreshToken, saved(launcher, "ukata_refresh_token"));
        assertFalse(AuthHelper.needSignInToGetAccessToken(launcher));
    }

    @Test
    public void anActiveSubscriptionOnTheBackendUpgradesTheUser() {
        String email = newEmail();
        signedIn(email);
        server.addSubscription(email, "ipa_premium_yearly", "ACTIVE");
        Launcher launcher = launch();
        waitFor(() -> ShadowToast.showedToast("You are subscribed. If you don't see the premium contents, please restart the app."));
        assertEquals("ipa_premium_yearly, ", saved(launcher, "list_of_ukata_web_subscription"));
        assertTrue(Commons.isUpgradedUser(launcher));
        assertFalse(Commons.canShowAd(launcher));
    }
}
