package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizTakerFullDTO;
import com.cytania.ipaphonetics.services.QuizTakingService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** One test a quiz job, each from its start in the running app against the stand-in. */
public class QuizJobsTest extends AccountTestBase {
    @org.junit.Before
    public void logs() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static void openFromDrawer(Launcher launcher, int itemId) {
        NavigationView nav = launcher.findViewById(R.id.nav_view);
        launcher.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        frames();
    }

    static RecyclerView shownList(Launcher launcher, String tag, int listId, int rows) {
        waitFor(() -> tag.equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((RecyclerView) screen(launcher).getView().findViewById(listId)).getAdapter().getItemCount() == rows);
        return screen(launcher).getView().findViewById(listId);
    }

    /** Finishes an attempt through the app's own service, as the taking screen does. */
    static String finishedAttempt(Launcher launcher, String quizId, Map<String, List<String>> answers) throws Exception {
        QuizTakingService service = QuizTakingService.getInstance(launcher);
        QuizTakerFullDTO quiz = service.load(quizId).get();
        service.submitAttempt(quiz.getAttempt().getId(), answers).get();
        return quiz.getAttempt().getId();
    }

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

    @Test
    public void collectionDetailsShowHistoryAndOpenAPublicQuiz() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        finishedAttempt(launcher, "quiz-01", Map.of("quiz-01-q1", List.of("quiz-01-q1-o2")));
        openFromDrawer(launcher, R.id.nav_quiz_quizzes);
        row(shownList(launcher, "quiz_collections_screen", R.id.list, 10), 1).performClick();

        RecyclerView quizzes = shownList(launcher, "single_quiz_collection_screen", R.id.list, 5);
        List<String> first = visibleTexts(row(quizzes, 0));
        System.out.println("ROW " + first);
        assertEquals("IPA vowels: the basics", first.get(1));
        assertTrue(first.contains("5 mins"));
        assertTrue(first.contains("\uD83C\uDFAF 25.0%"));

        row(quizzes, 1).performClick();
        waitFor(() -> "taking_quiz_screen".equals(screenTag(launcher)));
        assertEquals("quiz-02", screen(launcher).getArguments().getString("quiz_id"));
    }

    @Test
    public void takeAQuizAnswerSubmitAndOfferTheResult() {
        signedIn(newEmail());
        Launcher launcher = launch();
        Bundle args = new Bundle();
        args.putString("quiz_id", "quiz-01");
        launcher.loadScreen("taking_quiz_screen", args);
        waitFor(() -> screen(launcher).getView() != null
                && "IPA vowels: the basics".equals(((TextView) screen(launcher).getView().findViewById(R.id.quizTitle)).getText().toString()));
        View view = screen(launcher).getView();
        ViewGroup group = (ViewGroup) ((ViewGroup) view.findViewById(R.id.quizQuestionContainer)).getChildAt(0);
        System.out.println("GROUP " + visibleTexts(group));
        frames();
        for (int i = 0; i < 12; i++) {
            frames();
        }
        System.out.println("TIMER " + ((TextView) view.findViewById(R.id.timer)).getText());

        ((RadioButton) group.getChildAt(1).findViewById(R.id.choice_1_radio)).performClick();
        ((RadioButton) group.getChildAt(1).findViewById(R.id.choice_2_radio)).performClick();
        ((CheckBox) group.getChildAt(2).findViewById(R.id.choice_1_checkbox)).performClick();
        ((CheckBox) group.getChildAt(2).findViewById(R.id.choice_3_checkbox)).performClick();
        EditText input = group.getChildAt(3).findViewById(R.id.user_input_1);
        System.out.println("FOCUS " + input.requestFocus());
        input.setText("cat");
        view.findViewById(R.id.submitQuizFloatingButton).performClick();
        frames();
        pressOk();
        waitFor(() -> "Quiz submitted".equals(ShadowToast.getTextOfLatestToast()));
        frames();
        pressOk();
        waitFor(() -> "quiz_attempt_result_screen".equals(screenTag(launcher)) && screen(launcher).getView() != null
                && ((TextView) screen(launcher).getView().findViewById(R.id.attemptOverview)).getText().length() > 0);
        System.out.println("RESULT " + visibleTexts(screen(launcher).getView()));
    }
}
