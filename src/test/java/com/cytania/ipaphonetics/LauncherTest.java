/*
 * Checks Launcher itself: the first start while signed out, a confirmation dialog open while the
 * activity is recreated, and each navigation drawer item, including the share chooser.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class LauncherTest extends AppTestBase {

    @Test
    public void startsOnTheSignInButtonWithTheLessonUrlsSaved() {
        // Launched without sign-in: the sign-in button shows and frame_screen holds no fragment,
        // yet the lesson and steps URLs saved at start already point at the backend server.
        Launcher launcher = launch();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.sign_in_button).getVisibility());
        assertNull(screenTag(launcher));
        // LoadServerResources saved the lesson URLs the stand-in's legacy/urls gives
        assertTrue(ServerURL.getLessonsURL(launcher).startsWith(server.baseUrl()));
        assertTrue(ServerURL.getStepsURL(launcher).startsWith(server.baseUrl()));
    }

    @Test
    public void aConfirmationOpenWhenTheDeviceTurnsClosesItself() {
        Launcher launcher = launchSignedIn();
        QuizJobsTest.openQuiz(launcher, "quiz-01", "IPA vowels: the basics");
        screen(launcher).getView().findViewById(R.id.submitQuizFloatingButton).performClick();
        // Submitting adds the ConfirmationDialog fragment; after recreate() the check runs on
        // controller.get(), the new Launcher, whose fragment manager must lose it.
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog") != null);
        controller.recreate();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ConfirmationDialog") == null);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        // signed in, as the attempts list needs
        Launcher launcher = launchSignedIn();
        NavigationView nav = launcher.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_home, R.id.nav_lessons, R.id.nav_practices, R.id.nav_settings, R.id.nav_send,
                R.id.nav_quiz_quizzes, R.id.nav_quiz_attempts};
        String[] screens = {"Home", "Lessons", "Practice", "Settings", "Contact", "quiz_collections_screen",
                "quiz_attempts_list_screen"};
        for (int i = 0; i < items.length; i++) {
            launcher.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            // Idles the main looper once, so the screen's fragment transaction commits before its
            // tag is read; items and screens pair by index.
            waitFor(() -> true);
            assertEquals(screens[i], screenTag(launcher));
        }

        // Share opens no screen; clearing first makes the next started activity the chooser, whose
        // wrapped SEND intent carries the store link.
        shadowOf(launcher).clearNextStartedActivities();
        launcher.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cytania.ipaphonetics", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
