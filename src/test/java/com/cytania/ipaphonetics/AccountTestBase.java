package com.cytania.ipaphonetics;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.UUID;

/**
 * Helpers for the quiz and account tests: a Google id token as the sign-in screen would hand it over,
 * tokens got from the stand-in the way the app gets them, and list and dialog clicks.
 */
abstract class AccountTestBase extends AppTestBase {

    /** A new user's e-mail, so attempts and subscriptions of one test do not meet another's. */
    static String newEmail() {
        // A random UUID gives every call a different address.
        return "user-" + UUID.randomUUID() + "@example.com";
    }

    /** A Google id token: a JWT whose payload has the e-mail and sub (the stand-in checks no signature). */
    static String googleIdToken(String email) {
        // Expires 3,600,000 ms (one hour) after now, so the token is still valid for the whole
        // test.
        return JWT.create().withClaim("email", email).withSubject("sub-" + email)
                .withExpiresAt(new Date(System.currentTimeMillis() + 3600_000L))
                .sign(Algorithm.HMAC256("not-google"));
    }

    /** Signs the user in before launch: the id token traded at the stand-in as the app trades it. */
    static void signedIn(String email) {
        Context context = RuntimeEnvironment.getApplication();
        Commons.writeAccessTokensToSP(context, new AuthHelper().verifyIdToken(googleIdToken(email)));
    }

    /** Submits the quiz on screen: confirms, waits for "Quiz submitted" and opens the result it offers. */
    static void submitAndOpenResult(Launcher launcher) {
        // Submitting asks for confirmation first; the first pressOk confirms it.
        screen(launcher).getView().findViewById(R.id.submitQuizFloatingButton).performClick();
        frames();
        pressOk();
        waitFor(() -> "Quiz submitted".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        // The second pressOk accepts the dialog that offers the result.
        pressOk();
    }

    /** Lets the main looper's clock run, so layout passes and timers happen. */
    static void frames() {
        // idleFor moves the main looper's clock on by 100 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at the position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frames();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when no holder is bound at that position after layout, for example past the
        // adapter's end.
        return holder == null ? null : holder.itemView;
    }

    /** Presses a button of the latest (confirmation) dialog. */
    static void pressDialogButton(int which) {
        // The cast fails if the latest dialog is not an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        frames();
    }

    static void pressOk() {
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }
}
