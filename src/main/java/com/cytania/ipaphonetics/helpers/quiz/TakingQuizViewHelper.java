/*
 * renderQuestionGroup is the entry point: it stacks content-item views and then one view per
 * question in a vertical LinearLayout, sending each question to a renderer chosen by its runtime
 * type and choice count. Each renderer inflates a binding with six fixed slots, fills the first
 * ones from the question's options or input count and hides the rest. The report argument selects
 * the mode in every renderer: null attaches listeners that post events; non-null fills in the
 * user's answers and the correct ones and disables the inputs. Nothing is kept between calls.
 */
package com.cytania.ipaphonetics.helpers.quiz;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytania.ipaphonetics.databinding.MultipleChoiceMultipleCorrectChoiceQuestionViewBinding;
import com.cytania.ipaphonetics.databinding.MultipleChoiceSingleCorrectChoiceQuestionViewBinding;
import com.cytania.ipaphonetics.databinding.UserInputQuestionViewBinding;
import com.cytania.ipaphonetics.events.MultipleChoiceAnswerEvent;
import com.cytania.ipaphonetics.events.UserInputAnswerEvent;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.AudioParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ConversationPracticeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.QuestionGroupContentItemParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.RichTextParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.YoutubeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.FullAttemptReport;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.MultipleChoiceQuestionTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuestionGroupTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuestionOption;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuestionTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.UserInputQuestionTakerDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the view of one question group: its content items first, then its questions.
 * <p>
 * Without a report (taking a quiz) the inputs are live and every answer change is posted on the
 * EventBus, where QuizTakingFragment collects it: a MultipleChoiceAnswerEvent per option change
 * (removeOthers for single-choice questions) and a UserInputAnswerEvent per field when it loses
 * focus. With a report (attempt result) the user's answers and the correct ones are shown, and
 * nothing can be changed.
 */
public class TakingQuizViewHelper {
    /**
     * The question layouts have six choice slots and six input slots.
     */
    private static final int MAX_SLOTS = 6;
    /**
     * Parsed once as ARGB; the green marks correct options and answers, the red marks chosen wrong
     * options.
     */
    private static final int CORRECT_COLOR = Color.parseColor("#FF2E7D32");
    private static final int WRONG_COLOR = Color.parseColor("#FFC62828");

    /**
     * Returns a new layout on each call for the caller to attach. A question that renderQuestion
     * returns null for is skipped, so the group can hold fewer question views than the group has
     * questions.
     */
    public static View renderQuestionGroup(Context context, QuestionGroupTakerDTO questionGroup, FullAttemptReport report) {
        LinearLayout groupLayout = new LinearLayout(context);
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        // Converts 8 dp to pixels: at density 2.625 this gives 21 px, and the int cast drops
        // fractions, so at density 1.33 the 10.64 becomes 10.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        groupLayout.setPadding(0, padding, 0, padding);

        for (View contentView : renderContentItems(context, questionGroup)) {
            groupLayout.addView(contentView);
        }

        // A null question list is treated as empty, so the group then shows only its content
        // items.
        List<QuestionTakerDTO> questions = questionGroup.getQuestions() == null
                ? Collections.emptyList() : questionGroup.getQuestions();
        for (QuestionTakerDTO question : questions) {
            View questionView = renderQuestion(context, question, report);
            if (questionView != null) {
                groupLayout.addView(questionView);
            }
        }
        return groupLayout;
    }

    /**
     * Items whose content is missing are left out. A group without content items shows its
     * deprecated content text instead, when it has one.
     */
    private static List<View> renderContentItems(Context context, QuestionGroupTakerDTO questionGroup) {
        List<QuestionGroupContentItemParsedDTO> contentItems = questionGroup.getContentItems();
        // A null list and an empty one both fall back to the deprecated content text.
        if (contentItems == null || contentItems.isEmpty()) {
            if (questionGroup.getContent() == null) {
                return Collections.emptyList();
            }
            // The old content string is wrapped in a RichTextParsedDTO so it goes through the same
            // rich-text renderer as new items.
            RichTextParsedDTO legacyContent = new RichTextParsedDTO();
            legacyContent.setText(questionGroup.getContent());
            contentItems = Collections.singletonList(legacyContent);
        }

        List<View> views = new ArrayList<>();
        for (QuestionGroupContentItemParsedDTO contentItem : contentItems) {
            View view = null;
            if (contentItem instanceof AudioParsedDTO) {
                view = QuestionGroupContentViewHelper.renderAudio(context, (AudioParsedDTO) contentItem);
            } else if (contentItem instanceof ConversationPracticeParsedDTO) {
                view = QuestionGroupContentViewHelper.renderConversation(context, (ConversationPracticeParsedDTO) contentItem);
            } else if (contentItem instanceof YoutubeParsedDTO) {
                view = QuestionGroupContentViewHelper.renderYoutubeVideo(context, (YoutubeParsedDTO) contentItem);
            } else if (contentItem instanceof RichTextParsedDTO) {
                view = QuestionGroupContentViewHelper.renderRichText(context, (RichTextParsedDTO) contentItem);
            } else {
                // Content items of any other type are logged and left out rather than stopping the
                // rest of the group.
                UkataLogger.e("Content item is not shown, type: ", contentItem.getType());
            }
            // A null view, whether from a helper or from the unknown-type branch, is never passed
            // to addView.
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    /**
     * Returns null for any question type other than the two checked here; renderQuestionGroup then
     * skips it.
     */
    private static View renderQuestion(Context context, QuestionTakerDTO question, FullAttemptReport report) {
        if (question instanceof UserInputQuestionTakerDTO) {
            return renderUserInputQuestion(context, (UserInputQuestionTakerDTO) question, report);
        }
        if (question instanceof MultipleChoiceQuestionTakerDTO) {
            MultipleChoiceQuestionTakerDTO multipleChoiceQuestion = (MultipleChoiceQuestionTakerDTO) question;
            // choiceCount is the number of options to pick: more than one means checkboxes.
            if (multipleChoiceQuestion.getChoiceCount() > 1) {
                return renderMultipleCorrectChoiceQuestion(context, multipleChoiceQuestion, report);
            }
            // A choice count of 1 or less, including 0, falls through to radio buttons.
            return renderSingleCorrectChoiceQuestion(context, multipleChoiceQuestion, report);
        }
        UkataLogger.e("Question is not shown, unknown type: ", question.getType());
        return null;
    }

    private static View renderSingleCorrectChoiceQuestion(Context context, MultipleChoiceQuestionTakerDTO question, FullAttemptReport report) {
        MultipleChoiceSingleCorrectChoiceQuestionViewBinding binding =
                MultipleChoiceSingleCorrectChoiceQuestionViewBinding.inflate(LayoutInflater.from(context));
        bindQuestionText(binding.questionContent, binding.questionId, question);
        // Array index i matches slot i in the layout, so option i goes into the i-th radio button.
        RadioButton[] radios = {binding.choice1Radio, binding.choice2Radio, binding.choice3Radio,
                binding.choice4Radio, binding.choice5Radio, binding.choice6Radio};
        List<QuestionOption> options = optionsOf(question);

        // Loops over all six slots rather than over the options, so unused slots get hidden: with
        // 4 options, slots 4 and 5 are set to GONE.
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (i >= options.size()) {
                radios[i].setVisibility(View.GONE);
                continue;
            }
            QuestionOption option = options.get(i);
            radios[i].setText(option.getContent());
            if (report == null) {
                // Checking one radio unchecks the previous one; only the newly checked one is
                // reported, and it replaces any earlier answer.
                radios[i].setOnCheckedChangeListener((button, isChecked) -> {
                    if (isChecked) {
                        postChoice(question, option, true, true);
                    }
                });
            } else {
                // No listener is attached in this branch, so the setChecked call in
                // showChoiceResult posts no event.
                showChoiceResult(radios[i], option, question, report);
            }
        }
        return binding.getRoot();
    }

    private static View renderMultipleCorrectChoiceQuestion(Context context, MultipleChoiceQuestionTakerDTO question, FullAttemptReport report) {
        MultipleChoiceMultipleCorrectChoiceQuestionViewBinding binding =
                MultipleChoiceMultipleCorrectChoiceQuestionViewBinding.inflate(LayoutInflater.from(context));
        bindQuestionText(binding.questionContent, binding.questionId, question);
        CheckBox[] checkboxes = {binding.choice1Checkbox, binding.choice2Checkbox, binding.choice3Checkbox,
                binding.choice4Checkbox, binding.choice5Checkbox, binding.choice6Checkbox};
        TextView[] uuidViews = {binding.choice1Uuid, binding.choice2Uuid, binding.choice3Uuid,
                binding.choice4Uuid, binding.choice5Uuid, binding.choice6Uuid};
        List<QuestionOption> options = optionsOf(question);

        for (int i = 0; i < MAX_SLOTS; i++) {
            // The uuid views only hold the option ids; they are never shown.
            uuidViews[i].setVisibility(View.GONE);
            if (i >= options.size()) {
                checkboxes[i].setVisibility(View.GONE);
                continue;
            }
            QuestionOption option = options.get(i);
            uuidViews[i].setText(option.getUuid());
            checkboxes[i].setText(option.getContent());
            if (report == null) {
                // Every check and every uncheck posts an event with removeOthers false, so each
                // option is added or removed on its own; ticking one option and then unticking it
                // posts selected true and then selected false.
                checkboxes[i].setOnCheckedChangeListener((button, isChecked) ->
                        postChoice(question, option, isChecked, false));
            } else {
                showChoiceResult(checkboxes[i], option, question, report);
            }
        }
        return binding.getRoot();
    }

    private static View renderUserInputQuestion(Context context, UserInputQuestionTakerDTO question, FullAttemptReport report) {
        UserInputQuestionViewBinding binding = UserInputQuestionViewBinding.inflate(LayoutInflater.from(context));
        bindQuestionText(binding.questionContent, binding.questionId, question);
        EditText[] inputs = {binding.userInput1, binding.userInput2, binding.userInput3,
                binding.userInput4, binding.userInput5, binding.userInput6};
        TextView[] correctAnswerViews = {binding.correctAnswer1, binding.correctAnswer2, binding.correctAnswer3,
                binding.correctAnswer4, binding.correctAnswer5, binding.correctAnswer6};
        // Clamps to the six slots: a question asking for 8 fields shows 6 and logs it, and a count
        // of 0 or less hides every field.
        int inputCount = Math.min(question.getInputCount(), MAX_SLOTS);
        if (question.getInputCount() > MAX_SLOTS) {
            UkataLogger.e("Only " + MAX_SLOTS + " input fields can be shown, question asks for " + question.getInputCount());
        }

        // Answers are looked up only when there is a report, since both helpers read from it.
        List<String> userAnswers = report == null ? Collections.emptyList() : userAnswersOf(question, report);
        List<String> correctAnswers = report == null ? Collections.emptyList() : correctAnswersOf(question, report);

        for (int i = 0; i < MAX_SLOTS; i++) {
            if (i >= inputCount) {
                inputs[i].setVisibility(View.GONE);
                correctAnswerViews[i].setVisibility(View.GONE);
                continue;
            }
            if (report == null) {
                correctAnswerViews[i].setVisibility(View.GONE);
                // Final copies of the loop index and field let the lambda capture them, so each
                // listener sends its own slot number as answerIndex.
                final int answerIndex = i;
                final EditText input = inputs[i];
                // The answer is sent when the field loses focus; the submit button takes focus
                // first, so the field being edited is sent before the quiz is.
                input.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus) {
                        // A new event is posted every time the field loses focus, even when the
                        // text is unchanged, so the same index can be posted more than once, and
                        // the last post carries the current text.
                        UserInputAnswerEvent event = new UserInputAnswerEvent();
                        event.setAnswerIndex(answerIndex);
                        event.setContent(input.getText().toString());
                        event.setQuestionId(question.getId());
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                // Fields that have no stored answer are left empty: with 3 fields and the answers
                // ["a"], the second and third fields show "".
                inputs[i].setText(i < userAnswers.size() ? userAnswers.get(i) : "");
                // Disabled and given no focus listener, so in result mode the field can neither be
                // edited nor post an answer.
                inputs[i].setEnabled(false);
                correctAnswerViews[i].setVisibility(View.VISIBLE);
                correctAnswerViews[i].setTextColor(CORRECT_COLOR);
                correctAnswerViews[i].setText("Correct answer: " + correctAnswerForSlot(correctAnswers, i, inputCount));
            }
        }
        return binding.getRoot();
    }

    /**
     * With a single field every accepted answer is listed; with several, each field shows the
     * answer at its own position.
     */
    private static String correctAnswerForSlot(List<String> correctAnswers, int slot, int inputCount) {
        // One field with correct answers ["colour", "color"] shows "colour / color"; two fields
        // with the same list show "colour" and "color", and a third field would show "".
        if (inputCount == 1) {
            return String.join(" / ", correctAnswers);
        }
        return slot < correctAnswers.size() ? correctAnswers.get(slot) : "";
    }

    private static void bindQuestionText(TextView contentView, TextView idView, QuestionTakerDTO question) {
        // Null content becomes "" so that Html.fromHtml always gets a string; legacy mode
        // separates block elements such as paragraphs with blank lines.
        String content = question.getContent() == null ? "" : question.getContent();
        contentView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        // The id view only holds the question id; it is never shown.
        idView.setText(question.getId());
        idView.setVisibility(View.GONE);
    }

    /**
     * selected tells whether the option is now on or off; removeOthers, set only by the radio
     * renderer, marks this option as replacing any other choice for the question.
     */
    private static void postChoice(QuestionTakerDTO question, QuestionOption option, boolean selected, boolean removeOthers) {
        MultipleChoiceAnswerEvent event = new MultipleChoiceAnswerEvent();
        event.setUuid(option.getUuid());
        event.setContent(option.getContent());
        event.setQuestionId(question.getId());
        event.setSelected(selected);
        event.setRemoveOthers(removeOthers);
        EventBus.getDefault().post(event);
    }

    /**
     * Checks the option when the user chose it and disables it. A correct option is marked green
     * with a tick; a chosen wrong one is marked red with a cross.
     */
    private static void showChoiceResult(CompoundButton button, QuestionOption option, MultipleChoiceQuestionTakerDTO question, FullAttemptReport report) {
        // Membership is tested by option uuid; both lists are looked up again for each option, so
        // correctAnswersOf scans the report's questions once per option.
        boolean chosen = userAnswersOf(question, report).contains(option.getUuid());
        boolean correct = correctAnswersOf(question, report).contains(option.getUuid());
        button.setChecked(chosen);
        button.setEnabled(false);
        // Correct takes precedence over chosen: a correct option gets the tick whether or not it
        // was chosen, and an unchosen wrong option keeps its plain text and default colour.
        if (correct) {
            button.setText(option.getContent() + "  \u2713");
            button.setTextColor(CORRECT_COLOR);
        } else if (chosen) {
            button.setText(option.getContent() + "  \u2717");
            button.setTextColor(WRONG_COLOR);
        }
    }

    /**
     * Returns the whole list without trimming it; the callers loop only over MAX_SLOTS, so with 8
     * options the last 2 are logged here and never drawn.
     */
    private static List<QuestionOption> optionsOf(MultipleChoiceQuestionTakerDTO question) {
        List<QuestionOption> options = question.getOptions() == null ? Collections.emptyList() : question.getOptions();
        if (options.size() > MAX_SLOTS) {
            UkataLogger.e("Only " + MAX_SLOTS + " options can be shown, question has " + options.size());
        }
        return options;
    }

    private static List<String> userAnswersOf(QuestionTakerDTO question, FullAttemptReport report) {
        // The answers map is keyed by question id; a missing map or a missing entry counts as no
        // answer, shown as nothing chosen and empty fields.
        if (report.getAnswersMap() == null || report.getAnswersMap().get(question.getId()) == null) {
            return Collections.emptyList();
        }
        return report.getAnswersMap().get(question.getId());
    }

    /**
     * Taken from the report's own copy of the question when it has one, since that copy carries
     * the correct answers; otherwise from the question itself.
     */
    private static List<String> correctAnswersOf(QuestionTakerDTO question, FullAttemptReport report) {
        // Falls back to the question itself when the report has no question list or no question
        // with the same id; a null question id never matches, and the first match found is used.
        QuestionTakerDTO source = question;
        if (report.getQuestions() != null) {
            for (QuestionTakerDTO reportQuestion : report.getQuestions()) {
                if (reportQuestion != null && question.getId() != null && question.getId().equals(reportQuestion.getId())) {
                    source = reportQuestion;
                    break;
                }
            }
        }
        // Any other question type, or a null list, gives an empty list, so callers can call
        // contains or join without a null check.
        List<String> correctAnswers = null;
        if (source instanceof MultipleChoiceQuestionTakerDTO) {
            correctAnswers = ((MultipleChoiceQuestionTakerDTO) source).getCorrectAnswers();
        } else if (source instanceof UserInputQuestionTakerDTO) {
            correctAnswers = ((UserInputQuestionTakerDTO) source).getCorrectAnswers();
        }
        return correctAnswers == null ? Collections.emptyList() : correctAnswers;
    }
}
