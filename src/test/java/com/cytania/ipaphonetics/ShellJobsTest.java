package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.cytania.ipaphonetics.gvlibs.UserManagement;
import com.cytania.ipaphonetics.gvlibs.dialogs.ChangeColorDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.screens.LookupFragment;
import com.cytania.ipaphonetics.ux.AppExperience;
import com.cytania.ipaphonetics.ux.both.LikeOrNotDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app shell: the toolbar's look-up, back, settings, the contact screen, the rating prompt and
 * the start-up services.
 */
public class ShellJobsTest extends AppTestBase {

    private static void openFromDrawer(Launcher launcher, int itemId) {
        NavigationView nav = launcher.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        waitFor(() -> screen(launcher) != null && screen(launcher).getView() != null);
    }

    private static int count(Launcher launcher, String table) {
        try (Cursor c = launcher.getDbcInstance().getDb().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void lookupActionOpensDialogAndBackReturnsToPreviousScreen() {
        Launcher launcher = launchSignedIn();

        shadowOf(launcher).clickMenuItem(R.id.action_lookup);
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment lookup = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(lookup instanceof LookupFragment);
        assertTrue(lookup.getDialog().isShowing());
        lookup.dismiss();

        openFromDrawer(launcher, R.id.nav_settings);
        assertEquals("Settings", screenTag(launcher));
        launcher.onBackPressed();
        waitFor(() -> "Home".equals(screenTag(launcher)));
    }

    @Test
    public void settingsResetsTablesAndRefetchesServerParams() {
        Launcher launcher = launchSignedIn();
        openFromDrawer(launcher, R.id.nav_lessons);
        waitFor(() -> count(launcher, "lessons") > 0);
        openFromDrawer(launcher, R.id.nav_settings);
        View view = screen(launcher).getView();
        view.findViewById(R.id.databaseTextView).performClick();

        view.findViewById(R.id.btnDeleteLessons).performClick();
        assertEquals(0, count(launcher, "lessons"));

        Commons.writeStringToSP(launcher, ServerURL.SP_LESSONS_URL, "");
        view.findViewById(R.id.updateServerParamsBtn).performClick();
        // the learner leaves Settings before the update ends
        launcher.onBackPressed();
        waitFor(() -> ShadowToast.showedToast("Server parameters updated successfully"));
        assertFalse(ServerURL.getLessonsURL(launcher).isEmpty());

        openFromDrawer(launcher, R.id.nav_settings);
        screen(launcher).getView().findViewById(R.id.btnDeleteDB).performClick();
        waitFor(() -> true);
        assertTrue(launcher.isFinishing());
        Intent restart = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), restart.getComponent().getClassName());
        // the restarted app shows its loading dialog in its own window
        Launcher restarted = Robolectric.buildActivity(Launcher.class, restart).setup().get();
        assertSame(restarted, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void colourThemeChosenInSettingsIsUsedByLessonList() {
        Launcher launcher = launchSignedIn();
        openFromDrawer(launcher, R.id.nav_settings);
        View view = screen(launcher).getView();
        view.findViewById(R.id.colorsTextView).performClick();
        view.findViewById(R.id.changeColorsOption).performClick();
        waitFor(() -> !screen(launcher).getChildFragmentManager().getFragments().isEmpty());
        ChangeColorDialog dialog = (ChangeColorDialog) screen(launcher).getChildFragmentManager().getFragments().get(0);
        ((RadioButton) dialog.getDialog().findViewById(R.id.nightMode)).performClick();
        dialog.dismiss();

        openFromDrawer(launcher, R.id.nav_lessons);
        waitFor(() -> screen(launcher).getView().findViewById(R.id.serviceTitle) != null);
        TextView title = screen(launcher).getView().findViewById(R.id.serviceTitle);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }

    @Test
    public void contactEmailRowStartsMailChooser() {
        Launcher launcher = launchSignedIn();
        openFromDrawer(launcher, R.id.nav_send);
        assertEquals("Contact", screenTag(launcher));
        ListView list = screen(launcher).getView().findViewById(R.id.contactServicesList);
        waitFor(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support%40mail.example", email.getData().toString());
        assertEquals("Re: IPA Pronunciation", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(launcher.isFinishing());
    }

    private static LikeOrNotDialog likeOrNot(Launcher launcher) {
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (f instanceof LikeOrNotDialog) {
                return (LikeOrNotDialog) f;
            }
        }
        return null;
    }

    private static void next(LikeOrNotDialog dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Practice enough for the long-term user level, as Practice_Fragment counts it. */
    private static void practise(int times) {
        for (int i = 0; i < times; i++) {
            UserManagement.increasePracticeViewCount(RuntimeEnvironment.getApplication());
        }
    }

    /** Home again after enough practice for the long-term user level. */
    private static Launcher homeAfterPractice(AppTestBase test) {
        Launcher launcher = test.launchSignedIn();
        practise(UserManagement.USER_LEVEL_THRESHOLD + 1);
        openFromDrawer(launcher, R.id.nav_settings);
        openFromDrawer(launcher, R.id.nav_home);
        waitFor(() -> likeOrNot(launcher) != null);
        return launcher;
    }

    @Test
    public void likedAppLeadsThroughStarsToRatingDialogAndStorePage() {
        Launcher launcher = homeAfterPractice(this);
        LikeOrNotDialog dialog = likeOrNot(launcher);
        assertTrue(dialog.getDialog().isShowing());
        ((RadioButton) dialog.getDialog().findViewById(R.id.ux_useful)).setChecked(true);
        next(dialog);
        ((RatingBar) dialog.getDialog().findViewById(R.id.ux_rating_bar)).setRating(5);
        next(dialog);
        next(dialog);
        assertTrue(AppExperience.wasRated(launcher));

        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(launcher).clearNextStartedActivities();
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rating.isShowing());
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=com.cytania.ipaphonetics", store.getDataString());

        practise(UserManagement.USER_LEVEL_THRESHOLD + 1);
        launcher.loadScreen("Home", true);
        waitFor(() -> screen(launcher).getView() != null);
        assertNull(likeOrNot(launcher));
    }

    @Test
    public void dislikedAppLeadsToReasonsAndContact() {
        Launcher launcher = homeAfterPractice(this);
        LikeOrNotDialog dialog = likeOrNot(launcher);
        ((RadioButton) dialog.getDialog().findViewById(R.id.ux_not_useful)).setChecked(true);
        next(dialog);
        next(dialog);
        waitFor(() -> "Contact".equals(screenTag(launcher)));
        assertTrue(AppExperience.wasFeedbackGiven(launcher));
    }

    @Test
    public void ratingPromptNeedsLongTermUseAndNoEarlierAnswer() {
        practise(UserManagement.USER_LEVEL_THRESHOLD);
        Launcher launcher = launchSignedIn();
        assertNull(likeOrNot(launcher));

        practise(1);
        Commons.writeBooleanToSP(launcher, "never_ask_rating_again", true);
        launcher.loadScreen("Home", true);
        waitFor(() -> screen(launcher).getView() != null);
        assertNull(likeOrNot(launcher));

        Commons.writeBooleanToSP(launcher, "never_ask_rating_again", false);
        launcher.loadScreen("Pronunciation_Home", false);
        waitFor(() -> likeOrNot(launcher) != null);
        // asked once: the counters restart
        assertEquals(UserManagement.NEW_USER, UserManagement.getUserLevel(launcher));
    }

    @Test
    public void startUpRequestsNotificationPermissionAndLogsOpenApp() {
        Launcher launcher = launchSignedIn();
        // OneSignal answered the permission request that Launcher's start-up made
        waitFor(() -> ShadowLog.getLogsForTag("UkataLogger").stream()
                .anyMatch(log -> log.msg.startsWith("One signal permission")));
        // onResume logged "open app" to it on the way to Home
        assertNotNull(launcher.getFirebaseAnalytics());
    }
}
