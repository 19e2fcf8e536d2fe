/*
 * Shows the report for one quiz attempt. onCreate reads the quiz and attempt ids from the fragment
 * arguments, and onCreateView inflates the layout, binds the title, overview and container views,
 * shows a progress dialog and requests the attempt report. When the report arrives,
 * displayAttemptReport runs on the main looper: it builds a score summary, renders each question
 * group and swaps those views into the container. The view fields bound in onCreateView must be
 * set before displayAttemptReport runs.
 */
package com.cytania.ipaphonetics.screens.quiz;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.UIThreadHelper;
import com.cytania.ipaphonetics.helpers.quiz.TakingQuizViewHelper;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.FullAttemptReport;
import com.cytania.ipaphonetics.services.QuizTakingService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuizAttemptResultFragment extends Fragment {
    private String quizId = "";
    LinearLayout quizQuestionContainer;
    TextView quizTitle;
    TextView attemptOverview;
    private String attemptId = "";
    private String overviewText = "";

    private void displayAttemptReport(FullAttemptReport report) {
        List<View> views = new ArrayList<>();
        // The score is total correct answers over total questions, both taken from the report's
        // attempt summary.
        overviewText = "You scored " + report.getQuizAttemptReport().getTotalCorrectAnswers() + " out of " + report.getQuizAttemptReport().getTotalQuestions() + " points";
        overviewText += "\n\n";
        // The float literal makes the division floating point: 7 correct of 8 gives 7 * 100f / 8 =
        // 87.5, formatted as 87.50. Zero questions yields NaN or infinity instead of throwing.
        String percentage = new DecimalFormat("0.00").format(report.getQuizAttemptReport().getTotalCorrectAnswers() * 100f / report.getQuizAttemptReport().getTotalQuestions());
        overviewText += "You got " + percentage + "% of the questions correct";
        report.getQuiz().getQuestionGroups().forEach(questionGroupTakerDTO -> {
            View questionGroupLayout = TakingQuizViewHelper.renderQuestionGroup(getContext(), questionGroupTakerDTO, report);
            views.add(questionGroupLayout);
        });
        // Old views are removed first, so showing a report again does not stack a second copy of
        // the question groups.
        quizQuestionContainer.removeAllViews();
        attemptOverview.setText(overviewText);
        views.forEach(view -> {
            quizQuestionContainer.addView(view);
        });
        quizTitle.setText(report.getQuiz().getTitle());
        // Hides the dialog shown in onCreateView; a failed report load hides it in onCreateView's
        // failure handler.
        DialogHelper.hideProgressDialog(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so an absent id replaces the empty
            // default with null.
            quizId = getArguments().getString("quiz_id");
            attemptId = getArguments().getString("attempt_id");
            UkataLogger.i("Quiz id: ", quizId, " Attempt id: ", attemptId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quiz_attempt_result, container, false);
        quizQuestionContainer = view.findViewById(R.id.quizQuestionContainer);
        quizTitle = view.findViewById(R.id.quizTitle);
        attemptOverview = view.findViewById(R.id.attemptOverview);
        QuizTakingService quizTakingService = QuizTakingService.getInstance(getContext());
        DialogHelper.showProgressDialog(getContext(), "Loading attempt report", "Please wait...");
        // The report arrives off the main thread; view updates must be posted to the main looper.
        // requireContext throws if the fragment has detached by then, and that failure, like a
        // failed request, closes the dialog with a message.
        quizTakingService.getAttemptReport(attemptId).thenAcceptAsync(report -> {
            Handler handler = new Handler(requireContext().getMainLooper());
            handler.post(() -> this.displayAttemptReport(report));
        }).exceptionally(throwable -> {
            UkataLogger.e(throwable.getMessage());
            UIThreadHelper.runOnUIThread(() -> {
                // The inflated view's context is used because the fragment's own context can be
                // null once the fragment has detached.
                DialogHelper.hideProgressDialog(view.getContext());
                Commons.showToast(view.getContext(), "Failed to load the attempt report", Commons.ToastType.WARNING);
            });
            return null;
        });
        // The view is returned at once, and the report fills it in later.
        return view;
    }
}
