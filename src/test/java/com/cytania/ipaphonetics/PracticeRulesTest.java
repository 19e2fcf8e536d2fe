/*
 * Drives the Practice screen through the launcher. practice() fetches lessons and opens Practice
 * from the drawer, the tests speak answers with speak from LessonJobsTest, and they read the
 * score, feedback, text colour and player from the screen's views. Private fragment fields (the
 * player and the chart values) are read by reflection through field, and stored answers are read
 * straight from the report table. Each test starts from a freshly launched signed-in app, so
 * scores, streaks and report rows begin empty.
 */
package com.cytania.ipaphonetics;

import static com.cytania.ipaphonetics.LessonJobsTest.clickRow;
import static com.cytania.ipaphonetics.LessonJobsTest.idle;
import static com.cytania.ipaphonetics.LessonJobsTest.media;
import static com.cytania.ipaphonetics.LessonJobsTest.speak;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Practice screen and the rules it rests on: scoring, streaks and levels, the chart, the report rows and
 * the colour of the latest result; and Practice opened before any lesson is stored.
 */
public class PracticeRulesTest extends AppTestBase {


    /**
     * Lesson 1 holds three practices, so the counter reads 1/3 and the first practice of lesson 2
     * has id 4. The expected rows trace see answered right, tree answered as three (wrong), and
     * cat in lesson 2 answered right. Stepping back and forth in between adds no row.
     */
    @Test
    public void practiceScoresEachAnswerWritesItsReportRowAndSwitchesLesson() throws Exception {
        Launcher launcher = practice();
        View view = screen(launcher).getView();
        TextView text = view.findViewById(R.id.practiceContent);
        assertEquals("1/3", ((TextView) view.findViewById(R.id.currentPractice)).getText().toString());
        assertEquals(3, launcher.getDbcInstance().getAllPractices(1).size());

        // The speak button plays the practice's stored audio file, and the wait is needed because
        // the player gets its media item only after the click.
        view.findViewById(R.id.practiceSpeak).performClick();
        ExoPlayer player = (ExoPlayer) field(screen(launcher), "exoPlayer");
        waitFor(() -> player.getCurrentMediaItem() != null);
        assertEquals(media("ipa/audio/1/see.wav"), player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The answer is matched in spite of the capital letter and the full stop, so "See." counts
        // as right and the word turns blue.
        speak(launcher, view.findViewById(R.id.practiceRecord), "See.");
        assertEquals("+41", score(view));
        assertEquals("You spoke: See.", ((TextView) view.findViewById(R.id.userSpoke)).getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        view.findViewById(R.id.practiceStepNext).performClick();
        assertEquals("tree", text.getText().toString());
        speak(launcher, view.findViewById(R.id.practiceRecord), "three");
        assertEquals("+40", score(view));
        assertEquals(Color.RED, text.getCurrentTextColor());

        // Stepping away and back restores the colour of each practice's latest result, blue for
        // right and red for wrong, instead of resetting it.
        view.findViewById(R.id.practiceStepPrev).performClick();
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        view.findViewById(R.id.practiceStepNext).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());

        shadowOf(launcher).clickMenuItem(R.id.action_show_lessons);
        idle();
        // Position 1 in the lesson picker is the second lesson. The wait below is needed because
        // its first practice word appears only after the switch.
        DialogFragment picker = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("Hello");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, 1, 2);
        idle();
        View lesson2 = screen(launcher).getView();
        TextView text2 = lesson2.findViewById(R.id.practiceContent);
        waitFor(() -> "cat".equals(text2.getText().toString()));
        speak(launcher, lesson2.findViewById(R.id.practiceRecord), "cat");
        // practice id, lesson practised, result
        assertEquals(List.of("1 1 1", "2 1 0", "4 2 1"), reportRows(launcher));
    }

    /**
     * Score trace: 1 for the right answer plus the 40 level bonus gives +41. After the third right
     * answer the 70 bonus brings the score to +168. The first wrong answer takes back 1 and the
     * 70, so 168 - 71 = 97. A second wrong answer in a row leaves 97 with no penalty line.
     */
    @Test
    public void streakAndLevelsRiseAndFallAndTheChartFollowsTheShareOfRightAnswers() throws Exception {
        Launcher launcher = practice();
        View view = screen(launcher).getView();
        TextView feedback = view.findViewById(R.id.feedbackTextView);
        speak(launcher, view.findViewById(R.id.practiceRecord), "see");
        assertEquals("+41", score(view));
        assertTrue(feedback.getText().toString().contains("+40: Reached new level: Tour guide."));
        view.findViewById(R.id.practiceStepNext).performClick();
        speak(launcher, view.findViewById(R.id.practiceRecord), "tree");
        assertEquals("+94", score(view));
        assertTrue(feedback.getText().toString().contains("+2: 2 in a row"));
        view.findViewById(R.id.practiceStepNext).performClick();
        speak(launcher, view.findViewById(R.id.practiceRecord), "meet");
        assertEquals("+168", score(view));
        assertTrue(feedback.getText().toString().contains("+70: Reached new level: Voice actor."));

        speak(launcher, view.findViewById(R.id.practiceRecord), "meat");
        assertEquals("+97", score(view));
        assertTrue(feedback.getText().toString().startsWith("-1: wrong answer.-70: Level dropped to English teacher."));
        speak(launcher, view.findViewById(R.id.practiceRecord), "meat");
        assertEquals("+97", score(view));
        assertEquals("wrong answer.", feedback.getText().toString());

        // After a leading 0, the chart holds the share of right answers after each answer. Three
        // right answers give 100 each, then 3 of 4 gives 75 and 3 of 5 gives 60. Only the first
        // six values are compared.
        float[] chart = Arrays.copyOf((float[]) field(screen(launcher), "dataValues"), 6);
        assertArrayEquals(new float[]{0, 100, 100, 100, 75, 60}, chart, 0f);
    }

    /**
     * With no lesson stored, opening Practice shows a notice, and its positive button moves the
     * app to the Lessons screen.
     */
    @Test
    public void practiceBeforeAnyLessonIsStoredSendsTheLearnerToLessons() {
        Launcher launcher = launchSignedIn();
        clickRow(launcher, "Learn & Practice Pronunciation");
        clickRow(launcher, "Practice");
        AlertDialog noLesson = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to download lessons first before practicing.", shadowOf(noLesson).getMessage().toString());
        noLesson.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Lessons", screenTag(launcher));
    }

    /** Lessons fetched first, then Practice from the drawer, waiting for its first practice. */
    private Launcher practice() {
        // practice() returns only after the first practice word is shown, so callers start reading
        // the screen at 1/3.
        Launcher launcher = LessonJobsTest.lessons(launchSignedIn());
        launcher.onNavigationItemSelected(((NavigationView) launcher.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_practices));
        idle();
        waitFor(() -> "see".equals(((TextView) screen(launcher).getView().findViewById(R.id.practiceContent)).getText().toString()));
        return launcher;
    }

    private static String score(View view) {
        return ((TextView) view.findViewById(R.id.currentScoreTextView)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the fragment's own class, not its superclasses, so the name
     * must be a field declared on that exact class.
     */
    private static Object field(Fragment fragment, String name) throws Exception {
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(fragment);
    }

    private static List<String> reportRows(Launcher launcher) {
        List<String> rows = new ArrayList<>();
        // Rows come out in _id order, each as "practice lesson result", with result 1 for right
        // and 0 for wrong. Try-with-resources closes the cursor even when a read fails.
        try (Cursor c = launcher.getDbcInstance().getDb().rawQuery(
                "SELECT practice_id, lesson_id, result FROM report ORDER BY _id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2));
            }
        }
        return rows;
    }
}
