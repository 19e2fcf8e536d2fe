/*
 * Checks the rules beneath the quiz and account screens: which quizzes open by visibility and
 * upgrade state, how answer events build the map sent on submit, when sign-in is needed, how Gson
 * picks question and content types, and how attempt pages merge. Answer events are posted on the
 * default EventBus while the taking screen is open, and the submitted map is read back through
 * getAttemptReport. openRow returns to the collection whenever a tap moved away, so successive
 * calls start from the same four-row list.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.Gson;
import com.cytania.ipaphonetics.events.MultipleChoiceAnswerEvent;
import com.cytania.ipaphonetics.events.UserInputAnswerEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.helpers.GsonHelper;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.AudioParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ConversationPracticeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ImageParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.RichTextParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.YoutubeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.MultipleChoiceQuestionTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuestionGroupTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.UserInputQuestionTakerDTO;
import com.cytania.ipaphonetics.services.QuizTakingService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The rules the quiz and account screens rest on. */
public class QuizRulesTest extends AccountTestBase {

    /** Taps the collection's quiz row and tells which screen it led to, going back after. */
    static String openRow(Launcher launcher, int position) {
        // The recorded tag names the screen the tap reached. When the tap stayed on the
        // collection, the list is left as it is for the next call.
        RecyclerView list = QuizJobsTest.shownList(launcher, "single_quiz_collection_screen", R.id.list, 4);
        row(list, position).performClick();
        frames();
        String tag = screenTag(launcher);
        // Going back only when the screen changed leaves a dialog, such as the one for a
        // subscribers-only row, showing for the caller to check.
        if (!"single_quiz_collection_screen".equals(tag)) {
            launcher.onBackPressed();
            frames();
        }
        return tag;
    }

    /**
     * A free user opens the public row 0 and the unlisted row 2. The subscribers-only row 1 stays
     * on the list with a dialog, which is dismissed with its negative button. After markUserAsPro,
     * the subscribers-only row 3 opens.
     */
    @Test
    public void accessGateOpensPublicAndUnlistedQuizzesAndSubscriberOnlyOnesToUpgradedUsers() {
        signedIn(newEmail());
        Launcher launcher = launch();
        Bundle args = new Bundle();
        args.putString("quiz_collection_slug", "consonant-sounds");
        launcher.loadScreen("single_quiz_collection_screen", args);
        // rows: quiz-07 public, quiz-08 subscribers only, quiz-10 unlisted, quiz-12 subscribers only
        assertEquals("taking_quiz_screen", openRow(launcher, 0));
        assertEquals("taking_quiz_screen", openRow(launcher, 2));
        assertEquals("single_quiz_collection_screen", openRow(launcher, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pressDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE);

        Commons.markUserAsPro(launcher);
        assertEquals("taking_quiz_screen", openRow(launcher, 3));
    }

    /**
     * Trace: the q1 events have removeOthers, so o3 replaces o1. For q2, o1 and o3 are added, o3
     * posted again adds nothing, and deselecting o1 removes it, leaving o3. For q3, inputs at
     * index 2 and then 0 give a list padded with an empty string at index 1: a, "", c.
     */
    @Test
    public void answerMapRadioReplacesCheckboxAddsAndRemovesInputSlotsArePadded() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        QuizJobsTest.openQuiz(launcher, "quiz-01", "IPA vowels: the basics");
        EventBus bus = EventBus.getDefault();
        bus.post(choice("quiz-01-q1", "quiz-01-q1-o1", true, true));
        bus.post(choice("quiz-01-q1", "quiz-01-q1-o3", true, true));
        bus.post(choice("quiz-01-q2", "quiz-01-q2-o1", true, false));
        bus.post(choice("quiz-01-q2", "quiz-01-q2-o3", true, false));
        bus.post(choice("quiz-01-q2", "quiz-01-q2-o3", true, false));
        bus.post(choice("quiz-01-q2", "quiz-01-q2-o1", false, false));
        bus.post(input("quiz-01-q3", 2, "c"));
        bus.post(input("quiz-01-q3", 0, "a"));
        // frames lets the posted events be handled before the submit reads the answers.
        frames();
        submitAndOpenResult(launcher);
        QuizJobsTest.resultScreen(launcher);

        // the answers as posted, read back from the stand-in's record of the attempt
        Map<String, List<String>> sent = QuizTakingService.getInstance(launcher)
                .getAttemptReport(screen(launcher).getArguments().getString("attempt_id")).get().getAnswersMap();
        assertEquals(Map.of("quiz-01-q1", List.of("quiz-01-q1-o3"), "quiz-01-q2", List.of("quiz-01-q2-o3"),
                "quiz-01-q3", List.of("a", "", "c")), sent);
    }

    /**
     * removeOthers true is the radio case, which clears the question's other choices. False is the
     * checkbox case, where selected adds or removes one uuid.
     */
    static MultipleChoiceAnswerEvent choice(String questionId, String uuid, boolean selected, boolean removeOthers) {
        MultipleChoiceAnswerEvent event = new MultipleChoiceAnswerEvent();
        event.setQuestionId(questionId);
        event.setUuid(uuid);
        event.setSelected(selected);
        event.setRemoveOthers(removeOthers);
        return event;
    }

    /**
     * answerIndex picks the slot in the question's list of inputs that the content fills.
     */
    static UserInputAnswerEvent input(String questionId, int index, String content) {
        UserInputAnswerEvent event = new UserInputAnswerEvent();
        event.setQuestionId(questionId);
        event.setAnswerIndex(index);
        event.setContent(content);
        return event;
    }

    /**
     * No stored access token means sign-in is needed, and so does a token that expired a second
     * ago. After signedIn no sign-in is needed, and launching leaves the stored refresh token
     * unchanged.
     */
    @Test
    public void signInIsNeededWithoutAnAccessTokenOrWithAnExpiredOneAndALongLivedRefreshTokenIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AuthHelper.needSignInToGetAccessToken(context));
        // The token is built with the java-jwt library, with its expiry one second in the past.
        Commons.writeStringToSP(context, "ukata_access_token", JWT.create()
                .withExpiresAt(new Date(System.currentTimeMillis() - 1000)).sign(Algorithm.HMAC256("any")));
        assertTrue(AuthHelper.needSignInToGetAccessToken(context));

        signedIn(newEmail());
        assertFalse(AuthHelper.needSignInToGetAccessToken(context));
        // a refresh token with 30 days left is not traded at start-up
        String refreshToken = Commons.getStringFromSP(context, "ukata_refresh_token", "");
        Launcher launcher = launch();
        waitFor(() -> "Home".equals(screenTag(launcher)));
        assertEquals(refreshToken, Commons.getStringFromSP(launcher, "ukata_refresh_token", ""));
    }

    /**
     * Type values pick the classes. user_input gives a user-input question with its inputCount,
     * and multiple_choice gives a multiple-choice one. Upper-case USER_INPUT is read as multiple
     * choice. The five content types map in order to their parsed classes, and the unknown content
     * type VIDEO throws IllegalArgumentException.
     */
    @Test
    public void deserializersPickTheQuestionAndContentTypes() {
        Gson gson = GsonHelper.getGsonWithCustomTypeAdapter();
        QuestionGroupTakerDTO group = gson.fromJson("{\"questions\":[{\"type\":\"user_input\",\"inputCount\":2},"
                + "{\"type\":\"multiple_choice\",\"choiceCount\":2},{\"type\":\"USER_INPUT\"}],\"contentItems\":["
                + "{\"type\":\"AUDIO\"},{\"type\":\"RICH_TEXT\"},{\"type\":\"YOUTUBE_VIDEO\"},{\"type\":\"CONVERSATION\"},"
                + "{\"type\":\"IMAGE\"}]}", QuestionGroupTakerDTO.class);
        assertEquals(2, ((UserInputQuestionTakerDTO) group.getQuestions().get(0)).getInputCount());
        assertEquals(2, ((MultipleChoiceQuestionTakerDTO) group.getQuestions().get(1)).getChoiceCount());
        assertTrue(group.getQuestions().get(2) instanceof MultipleChoiceQuestionTakerDTO);
        List<Class<?>> types = List.of(AudioParsedDTO.class, RichTextParsedDTO.class, YoutubeParsedDTO.class,
                ConversationPracticeParsedDTO.class, ImageParsedDTO.class);
        for (int i = 0; i < types.size(); i++) {
            assertEquals(types.get(i), group.getContentItems().get(i).getClass());
        }
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"contentItems\":[{\"type\":\"VIDEO\"}]}",
                QuestionGroupTakerDTO.class));
    }

    /**
     * Eleven finished attempts fill page 0 with ten rows. Loading quiz-09 makes a twelfth, so page
     * 1 holds one row already shown and the oldest one. Load more must add only the oldest, giving
     * 11 distinct ids. The button stays enabled because 12 attempts exist and 11 are shown.
     */
    @Test
    public void attemptPagesThatShiftAddNoRowTwice() throws Exception {
        signedIn(newEmail());
        Launcher launcher = launch();
        QuizTakingService service = QuizTakingService.getInstance(launcher);
        // Each attempt is submitted before the next load, so eleven separate attempts are made,
        // alternating between two quizzes.
        for (int i = 0; i < 11; i++) {
            QuizJobsTest.finishedAttempt(launcher, i % 2 == 0 ? "quiz-06" : "quiz-07", Map.of());
        }
        QuizJobsTest.openFromDrawer(launcher, R.id.nav_quiz_attempts);
        RecyclerView list = QuizJobsTest.shownList(launcher, "quiz_attempts_list_screen", R.id.attempts_list, 10);
        // a new attempt puts every older one a place further down, so page 1 starts with a row already shown
        service.load("quiz-09").get();
        View loadMore = screen(launcher).getView().findViewById(R.id.loadMoreAttemptsButton);
        loadMore.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            ids.add(((android.widget.TextView) row(list, i).findViewById(R.id.attempt_id)).getText().toString());
        }
        assertEquals(11, ids.size());
        assertTrue(loadMore.isEnabled());
    }

    /**
     * Signed out, the attempts list sends the user Home with a sign-in toast. The load still ends
     * in its own failure toast, and the latest dialog is no longer showing.
     */
    @Test
    public void attemptsListWhenSignedOutSendsTheUserHome() {
        Launcher launcher = launch();
        QuizJobsTest.openFromDrawer(launcher, R.id.nav_quiz_attempts);
        waitFor(() -> "Home".equals(screenTag(launcher)));
        assertTrue(ShadowToast.showedToast("Please sign in to view your quiz attempts"));
        waitFor(() -> ShadowToast.showedToast("Failed to load your quiz attempts"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
