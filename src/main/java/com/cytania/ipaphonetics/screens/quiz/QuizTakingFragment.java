/*
 * Loads a quiz by id, renders its question groups, shows a countdown, gathers the user's answers
 * from event-bus events and submits them after a confirmation dialog. onCreate reads the quiz id
 * and gets the service, then onCreateView inflates the layout, wires the submit button and starts
 * the asynchronous load. The loaded quiz is posted to the main looper, where loadQuizToUI records
 * the attempt id, starts the timer and adds one view per question group. While the fragment is
 * started, answer events update answerMap, keyed by question id. Submitting sends the attempt id
 * with that map, and on success the user may open the result screen.
 */
package com.cytania.ipaphonetics.screens.quiz;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.events.MultipleChoiceAnswerEvent;
import com.cytania.ipaphonetics.events.UserInputAnswerEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.quiz.TakingQuizViewHelper;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizTakerFullDTO;
import com.cytania.ipaphonetics.services.QuizTakingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuizTakingFragment extends Fragment {
    /**
     * Host activity, cast in onCreateView; only used to open the result screen after a successful
     * submit.
     */
    private Launcher launcher;
    /**
     * Captured in onCreate and used for dialogs and toasts in callbacks that run after the
     * asynchronous work.
     */
    private Context context;

    private QuizTakingService quizTakingService;
    private TextView quizTitleTextView;
    private TextView timerTextView;

    private LinearLayout quizQuestionContainer;
    /**
     * Replaced by the "quiz_id" argument when arguments exist; getString returns null for a
     * missing key, so onCreateView checks for null as well as empty.
     */
    private String quizId = "";
    /**
     * Empty until loadQuizToUI runs, and submitAttempt sends whatever value it holds then.
     */
    private String attemptId = "";
    /**
     * Null until a quiz has loaded, which is why onDestroyView checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    FloatingActionButton floatingSubmitButton;
    /**
     * Question id to answers: option uuids for multiple choice, or typed text by position for user
     * input. The whole map is passed to submitAttempt.
     */
    private Map<String, List<String>> answerMap = new HashMap<>();
    private boolean alreadySubmitted = false;
    private boolean isSubmittingQuiz = false;

    // for debugging
    private long metricStart = System.currentTimeMillis();
    private long metricStop = 0;

    /**
     * Clicks only open the confirmation dialog; focus is taken by the button first, then
     * submitQuiz runs only from the dialog's confirm action.
     */
    private void bindClickHandlerForQuizSubmitButtons(View view) {
        floatingSubmitButton = view.findViewById(R.id.submitQuizFloatingButton);
        floatingSubmitButton.setOnClickListener(v -> {
            v.requestFocusFromTouch();
            UkataLogger.i("Submit quiz floating button clicked");
            submitQuizConfirmation();
        });
    }

    /**
     * Returns the list object stored in the map, so a caller's add, remove or clear changes the
     * map directly. The first call for a question id stores and returns an empty list.
     */
    private List<String> getAnswerListOfQuestion(String questionId) {
        // try to get the answers of the question
        List<String> answers = this.answerMap.get(questionId);
        // if no answers found -> create a new one, otherwise return the found one
        if (answers == null) {
            UkataLogger.i("Answer list not found, create new one");
            this.answerMap.put(questionId, new ArrayList<>());
        }
        return this.answerMap.get(questionId);
    }

    /**
     * Splits a second count for display, e.g. 3725 s gives 3725/3600 = 1 h, (3725%3600)/60 = 2
     * min, 3725%60 = 5 s, shown as 01:02:05. Hours do not wrap, so 90000 s gives 25 h.
     */
    private TimerHMS getTimerHMS(long seconds) {
        int hour = (int) (seconds / 3600);
        int minute = (int) ((seconds % 3600) / 60);
        int second = (int) (seconds % 60);
        return new TimerHMS(hour, minute, second);
    }


    /**
     * Touches views, so it must run on the main thread; the load callback posts it through a
     * main-looper Handler.
     */
    private void loadQuizToUI(QuizTakerFullDTO quizTakerFullDTO) {
        this.attemptId = quizTakerFullDTO.getAttempt().getId();
        UkataLogger.i("Quiz loaded, loading UI, attempt id ", this.attemptId);
        UkataLogger.i("Quiz dto is not null, continue loading");
        UkataLogger.i("Setup countdown timer on duration: ", quizTakerFullDTO.getDurationInSeconds());
        // The cast applies before the multiplication, so the milliseconds are computed in long
        // arithmetic, e.g. 600 s becomes 600000 ms.
        startCountDownTimer(
                (long) quizTakerFullDTO.getDurationInSeconds() * 1000
        );

        long startRenderTime = System.currentTimeMillis();
        UkataLogger.i("Start render quiz at:" + startRenderTime);
        // for each question group in the quiz, render it
        quizTakerFullDTO.getQuestionGroups().forEach(questionGroupTakerDTO -> {
            View questionViewItem = TakingQuizViewHelper.renderQuestionGroup(
                    context,
                    questionGroupTakerDTO,
                    null
            );
            this.quizQuestionContainer.addView(questionViewItem);
        });
        long endRenderTime = System.currentTimeMillis();
        UkataLogger.i("Metric: Complete render quiz cost: " + (endRenderTime - startRenderTime));

        UkataLogger.i("title>>: " + quizTakerFullDTO.getTitle());
        this.quizTitleTextView.setText(quizTakerFullDTO.getTitle());

        // complete rendering the quiz UI
        UkataLogger.i("Complete rendering cost: ", (System.currentTimeMillis() - startRenderTime), "ms");
        // Closes the "Loading quiz" dialog opened in onCreateView, only once rendering is done.
        DialogHelper.hideProgressDialog(context);
    }

    /**
     * Ticks once per second. Only a toast is shown when time runs out; nothing is submitted here.
     * The timer stops once the quiz is submitted and when the view goes.
     */
    private void startCountDownTimer(long millisUntilFinished) {
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59999 ms left gives 59 s, shown as 00:00:59.
                TimerHMS hms = getTimerHMS(millisUntilFinished / 1000);

                timerTextView.setText(String.format("%02d:%02d:%02d", hms.hour(), hms.minute(), hms.second()));
            }

            @Override
            public void onFinish() {
                Commons.showToast(context, "Time up!");
            }
        }.start();
    }

    private void submitQuiz() {
        this.isSubmittingQuiz = true;
        // Disabled before the request so no second submit starts while one is pending; only the
        // failure path enables it again.
        floatingSubmitButton.setEnabled(false);
        DialogHelper.showProgressDialog(getContext(), "Submitting quiz", "Please wait");
        // Callbacks from thenAcceptAsync run off the main thread, so each one posts its UI work to
        // the main looper.
        this.quizTakingService.submitAttempt(this.attemptId, this.answerMap)
                .thenAcceptAsync(quizAttemptReport -> {
                    UkataLogger.i("Quiz attempt report", quizAttemptReport);
                    Handler handler = new Handler(requireContext().getMainLooper());
                    handler.post(() -> {
                        DialogHelper.hideProgressDialog(context);
                        this.isSubmittingQuiz = false;
                        this.alreadySubmitted = true;
                        // Stops further ticks once the attempt has been accepted.
                        countDownTimer.cancel();
                        Commons.showToast(context, "Quiz submitted", Commons.ToastType.SUCCESS);
                        DialogHelper.showConfirmDialog(getActivity(), "Quiz submitted, do you want to see the result?",
                                dialog -> {
                                    // redirect to summary screen
                                    dialog.dismiss();

                                    // The result screen gets the same "quiz_id" key this fragment
                                    // reads in onCreate, plus the attempt id from the loaded quiz.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("quiz_id", this.quizId);
                                    bundle.putString("attempt_id", this.attemptId);
                                    launcher.loadScreen("quiz_attempt_result_screen", bundle);
                                },
                                dialog -> {
                                    dialog.dismiss();
                                    UkataLogger.i("User cancelled submit quiz");
                                }
                        );
                    });
                })
                .exceptionally(throwable -> {
                    UkataLogger.e(throwable.getMessage());
                    Handler handler = new Handler(requireContext().getMainLooper());
                    handler.post(() -> {
                        DialogHelper.hideProgressDialog(context);
                        Commons.showToast(context, "Failed to submit quiz", Commons.ToastType.WARNING);
                        this.isSubmittingQuiz = false;
                        // The answers stay in answerMap, so re-enabling the button lets the user
                        // retry with the same answers.
                        floatingSubmitButton.setEnabled(true);
                    });
                    return null;
                });
    }

    private void submitQuizConfirmation() {
        DialogHelper.showConfirmDialog(
                getActivity(),
                "Are you sure to submit quiz?",
                dialog -> {
                    dialog.dismiss();
                    submitQuiz();
                },
                dialog -> {
                    dialog.dismiss();
                    UkataLogger.i("User cancelled submit quiz");
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments quizId stays empty, and onCreateView logs an error and loads nothing.
        if (getArguments() != null) {
            quizId = getArguments().getString("quiz_id");
            UkataLogger.i("Quiz id: " + quizId);
        }
        quizTakingService = QuizTakingService.getInstance(getContext());
        UkataLogger.i("Metric: Load quizTakingService on create cost: " + (System.currentTimeMillis() - metricStart));
        metricStart = System.currentTimeMillis();
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        UkataLogger.i("Metric: Load onCreateView cost: " + (System.currentTimeMillis() - metricStart));
        metricStart = System.currentTimeMillis();

        View view = inflater.inflate(R.layout.fragment_quiz_taking, container, false);
        quizTitleTextView = view.findViewById(R.id.quizTitle);
        timerTextView = view.findViewById(R.id.timer);
        quizQuestionContainer = view.findViewById(R.id.quizQuestionContainer);
        // The hosting activity must be a Launcher, otherwise this cast throws ClassCastException.
        this.launcher = ((Launcher) getActivity());

        bindClickHandlerForQuizSubmitButtons(view);

        if (this.quizId == null || this.quizId.isEmpty()) {
            UkataLogger.e("Quiz id is null or empty");
        } else {
            // progress dialog
            DialogHelper.showProgressDialog(getContext(), "Loading quiz", "Please wait");
            // start to load quiz
            this.quizTakingService.load(this.quizId)
                    .thenAcceptAsync(quizTakerDTO -> {
                        // hide progress dialog later coz it's in thread, and
                        // UI context is different
                        UkataLogger.i("Quiz loaded", quizTakerDTO);
                        // Posts to the main looper, because loadQuizToUI changes views and cannot
                        // run on the completion thread.
                        Handler handler = new Handler(requireContext().getMainLooper());
                        handler.post(() -> {
                            loadQuizToUI(quizTakerDTO);
                        });
                    }).exceptionally(throwable -> {
                        UkataLogger.e(throwable.getMessage());
                        // show the last part of the error message on the UI thread
                        Handler handler = new Handler(requireContext().getMainLooper());
                        handler.post(() -> {
                            DialogHelper.hideProgressDialog(context);
                            if (throwable.getMessage() == null) {
                                Commons.showToast(context, "Failed to load quiz", Commons.ToastType.WARNING);
                            } else {
                                // Shows only the text after the last colon, e.g. "Error: Quiz not
                                // found" gives " Quiz not found" with its leading space; a message
                                // with no colon is shown whole.
                                String[] splitArray = throwable.getMessage().split(":");
                                String errorMessage = splitArray[splitArray.length - 1];
                                Commons.showToast(context, errorMessage, Commons.ToastType.WARNING, 5000);
                            }
                        });
                        return null;
                    });
        }
        return view;
    }

    /**
     * Runs on the main thread and only while the fragment is registered, between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultipleChoiceAnswer(MultipleChoiceAnswerEvent event) {
        UkataLogger.i("Multiple choice answer received", event);
        // get current list of answer if exists or init a new one
        List<String> currentAnswerList = this.getAnswerListOfQuestion(event.getQuestionId());
        // if "removeOthers" is set, we remove all others
        if (event.isRemoveOthers()) {
            UkataLogger.i("Removing other answers");
            currentAnswerList.clear();
        }
        // if selected and answer list does not contains the selected option
        // -> add
        if (event.isSelected()) {
            // answer not exists, add it
            if (!currentAnswerList.contains(event.getUuid())) {
                UkataLogger.i("Adding answer to list", event.getUuid());
                currentAnswerList.add(event.getUuid());
            } else {
                UkataLogger.i("Answer already in list");
                return;
            }
        } else {
            UkataLogger.i("Removing answer from list", event.getUuid());
            // remove(Object) drops only the first matching uuid and does nothing if it is absent.
            currentAnswerList.remove(event.getUuid());
        }
        // The map already holds this list object, so this put replaces it with itself.
        this.answerMap.put(event.getQuestionId(), currentAnswerList);
        UkataLogger.i("Answer map updated", this.answerMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads the quiz again and starts its own timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so answer events posted while the fragment is stopped
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps list positions equal to answer indices, padding gaps with empty strings. With [x] and
     * index 3, padding gives [x, "", ""] and the content is then inserted at 3; an index below the
     * size replaces that entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInputAnswer(UserInputAnswerEvent event) {
        UkataLogger.i("User input answer event received", event);
        // get current list of answer if exists or init a new one
        List<String> currentAnswerList = this.getAnswerListOfQuestion(event.getQuestionId());
        int answerIndex = event.getAnswerIndex();

        if (answerIndex >= currentAnswerList.size()) {
            UkataLogger.i("Answer index is greater than answer list size, add empty string to fill the gap");
            while (currentAnswerList.size() < answerIndex) {
                currentAnswerList.add("");
            }
            // Here the size equals answerIndex, so inserting at that index appends to the end.
            currentAnswerList.add(answerIndex, event.getContent());
        } else {
            UkataLogger.i("Answer index is less than answer list size, replace it");
            currentAnswerList.set(answerIndex, event.getContent());
        }
        this.answerMap.put(event.getQuestionId(), currentAnswerList);
        UkataLogger.i("Answer map updated", this.answerMap);
    }

    /**
     * Holds hour, minute and second values for the timer text.
     */
    private record TimerHMS(int hour, int minute, int second) {
    }
}
