/*
 * Runs the quiz screens end to end through the launcher. openFromDrawer and loadScreen move
 * between screens by tag. shownList and resultScreen wait until a screen is shown with its data.
 * finishedAttempt uses QuizTakingService directly to create and submit attempts before the screens
 * read them. openQuiz returns the first question group view, and children 1 to 3 of quiz-01's
 * group hold its three questions, so tests reach choices and inputs by child index and view id.
 * Most tests sign in with a fresh email, so each sees only its own attempts.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizTakerFullDTO;
import com.cytania.ipaphonetics.services.QuizTakingService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The quiz screens, each from its start in the running app against the stand-in. */
public class QuizJobsTest extends AccountTestBase {

    /**
     * Calls onNavigationItemSelected directly instead of tapping the drawer, then runs frames so
     * that the new screen gets created.
     */
    static void openFromDrawer(Launcher launcher, int itemId) {
        NavigationView nav = launcher.findViewById(R.id.nav_view);
        launcher.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        frames();
    }

    /**
     * Waiting on the tag, the view and the exact row count together keeps a list from an earlier
     * screen or page from passing early.
     */
    static RecyclerView shownList(Launcher launcher, String tag, int listId, int rows) {
        waitFor(() -> tag.equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((RecyclerView) screen(launcher).getView().findViewById(listId)).getAdapter().getItemCount() == rows);
        return screen(launcher).getView().findViewById(listId);
    }

    /** Finishes an attempt through the app's own service, as the taking screen does. */
    static String finishedAttempt(Launcher launcher, String quizId, Map<String, List<String>> answers) throws Exception {
        // get() blocks on each future, so the attempt is submitted before its id is returned and
        // before any screen asks for it.
        QuizTakingService service = QuizTakingService.getInstance(launcher);
        QuizTakerFullDTO quiz = service.load(quizId).get();
        service.submitAttempt(quiz.getAttempt().getId(), answers).get();
        return quiz.getAttempt().getId();
    }

    /**
     * The first page shows 10 collections. Load more appends the eleventh, review, and after that
     * the button is disabled.
     */
    @Test
    public void collectionsFirstPageThenLoadMoreAppendsTheRest() {
        Launcher launcher = launch();
        openFromDrawer(launcher, R.id.nav_quiz_quizzes);
        RecyclerView list = shownList(launcher, "quiz_collections_screen", R.id.list, 10);
        assertEquals(List.of("all-quizzes", "All pronunciation quizzes", "Every quiz in one place.", "12 quizzes"),
                visibleTexts(row(list, 0)));

        View loadMore = screen(launcher).getView().findViewById(R.id.loadMoreCollectionButton);
        loadMore.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(loadMore.isEnabled());
        assertEquals("review", visibleTexts(row(list, 10)).get(0));
    }

    /**
     * One quiz-01 attempt with a single answer is finished first, so the quiz's row carries a
     * history line and a 25.0% score after its id, title, description and duration. Tapping the
     * second row opens quiz-02 in the taking screen.
     */
    @Test
    public void collectionDetailsShowHistoryAndOpenAPublicQuiz() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        finishedAttempt(launcher, "quiz-01", Map.of("quiz-01-q1", List.of("quiz-01-q1-o2")));
        openFromDrawer(launcher, R.id.nav_quiz_quizzes);
        row(shownList(launcher, "quiz_collections_screen", R.id.list, 10), 1).performClick();

        RecyclerView quizzes = shownList(launcher, "single_quiz_collection_screen", R.id.list, 5);
        List<String> first = visibleTexts(row(quizzes, 0));
        assertEquals(List.of("quiz-01", "IPA vowels: the basics", "Symbols and sounds of common English vowels.", "5 mins"),
                first.subList(0, 4));
        assertTrue(first.get(4).startsWith("\uD83D\uDCC5 "));
        assertEquals("\uD83C\uDFAF 25.0%", first.get(5));

        row(quizzes, 1).performClick();
        waitFor(() -> "taking_quiz_screen".equals(screenTag(launcher)));
        assertEquals("quiz-02", screen(launcher).getArguments().getString("quiz_id"));
    }

    /**
     * Clicking radio 1 and then radio 2 leaves only the second chosen, both checkboxes 1 and 3
     * stay checked, and cat goes in the input. The 3 out of 3 result shows these are the right
     * answers.
     */
    @Test
    public void takeAQuizAnswerSubmitAndOfferTheResult() {
        signedIn(newEmail());
        Launcher launcher = launch();
        ViewGroup group = openQuiz(launcher, "quiz-01", "IPA vowels: the basics");
        assertEquals(List.of("Which symbol is the vowel in 'see'?", "\u026a", "i", "e", "\u00e6"), visibleTexts(group.getChildAt(1)));
        assertTrue(group.getChildAt(2).findViewById(R.id.choice_1_checkbox) instanceof CheckBox);
        frames();
        // The quiz lasts five minutes and the timer has ticked just below that after frames, so
        // only the 00:04:5 prefix is checked.
        assertTrue(((TextView) screen(launcher).getView().findViewById(R.id.timer)).getText().toString().startsWith("00:04:5"));

        ((RadioButton) group.getChildAt(1).findViewById(R.id.choice_1_radio)).performClick();
        ((RadioButton) group.getChildAt(1).findViewById(R.id.choice_2_radio)).performClick();
        ((CheckBox) group.getChildAt(2).findViewById(R.id.choice_1_checkbox)).performClick();
        ((CheckBox) group.getChildAt(2).findViewById(R.id.choice_3_checkbox)).performClick();
        EditText input = group.getChildAt(3).findViewById(R.id.user_input_1);
        input.requestFocus();
        input.setText("cat");
        submitAndOpenResult(launcher);
        // The wait includes a non-empty overview because the result screen fills it only after the
        // report loads.
        waitFor(() -> "quiz_attempt_result_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((TextView) screen(launcher).getView().findViewById(R.id.attemptOverview)).getText().length() > 0);
        assertTrue(visibleTexts(screen(launcher).getView()).get(1).startsWith("You scored 3 out of 3 points"));
    }

    /**
     * The main looper then runs for three minutes, past both two-minute limits. No "Time up!"
     * toast means neither timer fired, once left and once submitted.
     */
    @Test
    public void aQuizLeftOrSubmittedNoLongerCountsDown() {
        signedIn(newEmail());
        Launcher launcher = launch();
        // quiz-06 is left unsubmitted, quiz-07 is submitted and stays open; both have two minutes
        openQuiz(launcher, "quiz-06", "Diphthongs warm-up");
        launcher.onBackPressed();
        openQuiz(launcher, "quiz-07", "The th sounds");
        screen(launcher).getView().findViewById(R.id.submitQuizFloatingButton).performClick();
        frames();
        // pressOk confirms the submission. The negative button on the next dialog keeps quiz-07 on
        // screen, so only its stopped timer keeps the toast away.
        pressOk();
        waitFor(() -> "Quiz submitted".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertFalse(ShadowToast.showedToast("Time up!"));
    }

    /**
     * Each round checks that the button reads Pause while the clip plays and returns to Play Audio
     * at its end. The second round shows that a press after the end plays the clip again.
     */
    @Test
    public void audioShowsInItsPlayerAndPlaysAgainOnceEnded() {
        signedIn(newEmail());
        ViewGroup group = openQuiz(launch(), "quiz-02", "Listen and choose");
        assertNotNull(((PlayerView) group.findViewById(R.id.exoPlayerView)).getPlayer());
        MaterialButton play = group.findViewById(R.id.playMediaButton);
        for (int i = 0; i < 2; i++) {
            play.performClick();
            assertEquals("Pause", play.getText().toString());
            // the one-second clip plays to its end: the clock moves while the wait lasts, however long the clip takes to load
            waitFor(() -> {
                frames();
                return "Play Audio".equals(play.getText().toString());
            });
        }
    }

    /** Opens the taking screen as the collection details screen does, and waits for the quiz. */
    static ViewGroup openQuiz(Launcher launcher, String quizId, String title) {
        // Loads the taking screen by tag with quiz_id in its arguments. Waiting for the title
        // ensures the quiz itself has loaded, not only the view.
        Bundle args = new Bundle();
        args.putString("quiz_id", quizId);
        launcher.loadScreen("taking_quiz_screen", args);
        waitFor(() -> screen(launcher).getView() != null
                && title.equals(((TextView) screen(launcher).getView().findViewById(R.id.quizTitle)).getText().toString()));
        return (ViewGroup) ((ViewGroup) screen(launcher).getView().findViewById(R.id.quizQuestionContainer)).getChildAt(0);
    }

    static View resultScreen(Launcher launcher) {
        waitFor(() -> "quiz_attempt_result_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((TextView) screen(launcher).getView().findViewById(R.id.attemptOverview)).getText().length() > 0);
        return screen(launcher).getView();
    }

    /**
     * Score trace: q1 gets option 1 (wrong, option 2 is right), q2 gets options 1 and 3 (right),
     * and q3 gets dog (wrong, cat is right). That gives 1 of 3 points and 33.33%. Choices carry
     * marks after two spaces, and the input shows the correct answer below the given one.
     */
    @Test
    public void attemptResultShowsScoreAnswersAndCorrectOnes() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        String attemptId = finishedAttempt(launcher, "quiz-01", Map.of("quiz-01-q1", List.of("quiz-01-q1-o1"),
                "quiz-01-q2", List.of("quiz-01-q2-o1", "quiz-01-q2-o3"), "quiz-01-q3", List.of("dog")));
        Bundle args = new Bundle();
        args.putString("attempt_id", attemptId);
        launcher.loadScreen("quiz_attempt_result_screen", args);

        View result = resultScreen(launcher);
        assertEquals("IPA vowels: the basics", ((TextView) result.findViewById(R.id.quizTitle)).getText().toString());
        assertEquals("You scored 1 out of 3 points\n\nYou got 33.33% of the questions correct",
                ((TextView) result.findViewById(R.id.attemptOverview)).getText().toString());
        ViewGroup group = (ViewGroup) ((ViewGroup) result.findViewById(R.id.quizQuestionContainer)).getChildAt(0);
        RadioButton chosen = group.getChildAt(1).findViewById(R.id.choice_1_radio);
        assertTrue(chosen.isChecked());
        assertEquals("\u026a  \u2717", chosen.getText().toString());
        assertEquals("i  \u2713", ((RadioButton) group.getChildAt(1).findViewById(R.id.choice_2_radio)).getText().toString());
        assertTrue(((CheckBox) group.getChildAt(2).findViewById(R.id.choice_3_checkbox)).isChecked());
        assertEquals(List.of("dog", "Correct answer: cat"), visibleTexts(group.getChildAt(3)).subList(1, 3));

        // An unknown attempt id ends with a failure toast, and the latest dialog is no longer
        // showing.
        Bundle unknown = new Bundle();
        unknown.putString("attempt_id", "no-such-attempt");
        launcher.loadScreen("quiz_attempt_result_screen", unknown);
        waitFor(() -> ShadowToast.showedToast("Failed to load the attempt report"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The newest attempt is listed first, so the open quiz-06 attempt is row 0 with its result
     * button gone, and the completed quiz-05 attempt is row 1.
     */
    @Test
    public void pastAttemptsOpenTheResultOrResumeTheQuiz() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        String completed = finishedAttempt(launcher, "quiz-05", Map.of("quiz-05-q1", List.of("quiz-05-q1-o1")));
        // Loading quiz-06 without submitting leaves it as an open attempt.
        String open = QuizTakingService.getInstance(launcher).load("quiz-06").get().getAttempt().getId();

        openFromDrawer(launcher, R.id.nav_quiz_attempts);
        RecyclerView attempts = shownList(launcher, "quiz_attempts_list_screen", R.id.attempts_list, 2);
        View openRow = row(attempts, 0);
        assertEquals(open, ((TextView) openRow.findViewById(R.id.attempt_id)).getText().toString());
        assertEquals(View.GONE, openRow.findViewById(R.id.view_result_button).getVisibility());
        View completedRow = row(attempts, 1);
        assertEquals("COMPLETED", ((TextView) completedRow.findViewById(R.id.status)).getText().toString());
        completedRow.findViewById(R.id.view_result_button).performClick();
        resultScreen(launcher);
        assertEquals(completed, screen(launcher).getArguments().getString("attempt_id"));

        // The list is opened again from the drawer because viewing the result moved away from it.
        openFromDrawer(launcher, R.id.nav_quiz_attempts);
        row(shownList(launcher, "quiz_attempts_list_screen", R.id.attempts_list, 2), 0)
                .findViewById(R.id.resume_quiz_button).performClick();
        waitFor(() -> "taking_quiz_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((TextView) screen(launcher).getView().findViewById(R.id.quizTitle)).getText().length() > 0);
        assertEquals("quiz-06", screen(launcher).getArguments().getString("quiz_id"));
        // the open attempt is resumed, not a new one started
        assertEquals(2, QuizTakingService.getInstance(launcher).listUserAttempts(0, 10).get().getTotalItems());
    }
}
