/*
 * Runs a pronunciation practice screen for one lesson. It loads the lesson's practice items from
 * the local database, downloading and storing them first when none exist, and shows one item at a
 * time, with its IPA when the item is a single word. The speak button streams the item's audio
 * through ExoPlayer, and the record button launches the platform speech recognizer, whose answer
 * comes back in onActivityResult. That handler compares the spoken text with the item, updates
 * score, streak, the per-position correct and incorrect lists and the level, records the attempt
 * in the database, and plots the running percentage of correct attempts on a ten-point line chart.
 * The score and correct fraction are written to shared preferences on every stop.
 */
package com.cytania.ipaphonetics.screens;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.util.Tools;
import com.db.chart.view.LineChartView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.fragments.FragmentLessonList;
import com.cytania.ipaphonetics.gvlibs.UserManagement;
import com.cytania.ipaphonetics.gvlibs.dialogs.InstallGoogleDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.DigitalOcean;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.Practice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by the lifecycle methods, the click handlers, the two AsyncTask
 * inner classes and onActivityResult; currentPracticeID and both ID lists hold positions in
 * practices, not database practice ids.
 */
public class Practice_Fragment extends Fragment {

    /**
     * Request code sent with the speech recognizer intent; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Request code for the storage permission asked from the speak button;
     * onRequestPermissionsResult only passes it to the superclass.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    /**
     * Built in onCreateView only after the lesson checks pass, so it can still be null at
     * onDestroyView.
     */
    ExoPlayer exoPlayer;

    Launcher launcher;
    Button nextBtn;
    ImageButton speakBtn;
    ImageButton recognizeBtn;
    View practiceView;
    DigitalOcean digitalOcean;
    ProgressDialog loadingAudioDialog;

    MediaPlayer mp;
    int lessonID;

    TextView practiceText;
    TextView practiceTextIPA;
    TextView currentPracticeText;
    TextView currentScoreTextView;
    TextView feedbackTextView;
    TextView userSpokeTextView;
    Button prevBtn;
    ProgressDialog pd;
    /**
     * Text of the item on screen; onActivityResult compares the recognizer's answer with it.
     */
    String currentPracticeContent;
    String currentPracticeAudioFile;

    /**
     * Session counters kept for the fragment's lifetime and not reset when moving between items;
     * currentLevel starts at 1, the level getLevel gives for zero correct items.
     */
    int score = 0, correctAttempts, totalAttempts, streak = 0, currentLevel = 1;
    boolean isPreviousAttemptCorrect = false;
    ArrayList<Integer> showAdSteps = new ArrayList<>();
    String feedbackText;
    /**
     * A position sits in at most one of these lists, since each attempt adds it to one and removes
     * it from the other.
     */
    ArrayList<Integer> correctPracticeList, incorrectPracticeList;

    /**
     * Zero-based position of the item on screen; onNavigationClickHandler keeps it within 0 to
     * practices.size() - 1.
     */
    int currentPracticeID = 0;
    ArrayList<Practice> practices;

    LineChartView lineChart;
    /**
     * dataLabels and dataValues back the chart's single LineSet; the first attempts fill
     * dataValues in place, after which both slide one step per attempt.
     */
    String[] dataLabels;
    float[] dataValues;
    LineSet dataSets;
    /**
     * Width of the chart window, counted in attempts.
     */
    private static int DATA_SIZE = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity is a Launcher; every other method
        // reaches the database, preferences and toasts through this reference.
        launcher = (Launcher) context;
    }

    public Practice_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showAdSteps.add(20);

        digitalOcean = new DigitalOcean(launcher);

        setHasOptionsMenu(true);
        mp = new MediaPlayer();

        // Sized once here; the LineSet built in onCreateView wraps these arrays.
        dataLabels = new String[DATA_SIZE];
        dataValues = new float[DATA_SIZE];

        correctPracticeList = new ArrayList<>();
        incorrectPracticeList = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        practiceView = inflater.inflate(R.layout.activity_practice, container, false);

        // Arguments take priority; Commons.getLessonID is used only when the fragment was created
        // without a bundle.
        if(getArguments() == null) {
            lessonID = Commons.getLessonID(launcher);
        } else {
            lessonID = getArguments().getInt("lessonID");
        }
        UkataLogger.e("Lesson ID: " + lessonID);



        // Each early return below hands back the inflated layout before the buttons get listeners,
        // so in those cases the screen shows but its buttons do nothing.
        if (launcher.getDbcInstance().getTotalLessonCount() == 0) {
            // handle no lesson
            AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
            builder.setTitle("No lesson!");
            builder.setMessage("You need to download lessons first before practicing.");
            builder.setPositiveButton("OK", (dialogInterface, i) ->
                    launcher.loadScreen("Lessons", false));

            builder.show();
            return practiceView;
        }

        // A locked lesson opens only for users Commons.canAccessContent allows; others get the
        // unlock dialog and no player is built.
        if (launcher.getDbcInstance().getLessonRequirements(lessonID).equalsIgnoreCase("LOCKED")
                && !Commons.canAccessContent(launcher)) {
            // handle locked content
            launcher.showUnlockDialog();
            return practiceView;
        }

        exoPlayer  = new ExoPlayer.Builder(launcher).build();
        // Audio starts as soon as it is prepared, and the listener closes the loading dialog at
        // STATE_READY, the first point at which playback can begin.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
                if(state == Player.STATE_READY){
                    if(loadingAudioDialog !=null && loadingAudioDialog.isShowing()){
                        loadingAudioDialog.dismiss();
                    }
                }
            }
        });
        // Passed with the player to DigitalOcean.playFutureMedia; the listener above dismisses it
        // once the player is ready.
        loadingAudioDialog = new ProgressDialog(launcher);
        loadingAudioDialog.setTitle("Please wait");
        loadingAudioDialog.setMessage("Loading audio...");

        speakBtn = practiceView.findViewById(R.id.practiceSpeak);
        recognizeBtn = practiceView.findViewById(R.id.practiceRecord);
        nextBtn = practiceView.findViewById(R.id.practiceStepNext);
        prevBtn = practiceView.findViewById(R.id.practiceStepPrev);
        practiceText = practiceView.findViewById(R.id.practiceContent);
        currentPracticeText = practiceView.findViewById(R.id.currentPractice);
        currentScoreTextView = practiceView.findViewById(R.id.currentScoreTextView);
        feedbackTextView = practiceView.findViewById(R.id.feedbackTextView);
        practiceTextIPA = practiceView.findViewById(R.id.practiceContentIPA);
        userSpokeTextView = practiceView.findViewById(R.id.userSpoke);

        currentScoreTextView.setText("+0");

        lineChart = practiceView.findViewById(R.id.livePracticeChart);

        Tooltip toolTip = new Tooltip(getActivity(), R.layout.linechart_three_tooltip, R.id.value);

        toolTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f));

        toolTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f));

        lineChart.setTooltips(toolTip);

        // X labels start as "0" to "9"; shiftLabelLeft later replaces them with attempt counts.
        for (int i = 0; i < DATA_SIZE; i++) {
            dataLabels[i] = "" + i;
        }

        dataSets = new LineSet(dataLabels, dataValues);
        dataSets.setColor(Color.parseColor("#FF58C674"))
                .setDotsStrokeThickness(Tools.fromDpToPx(2))
                .setDotsStrokeColor(Color.parseColor("#FF58C674"))
                .setDotsColor(Color.parseColor("#eef1f6"));

        // beginAt(0) and endAt(0) draw no points until the first attempt widens the visible range.
        dataSets.beginAt(0);
        dataSets.endAt(0);

        Paint gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#308E91"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(Tools.fromDpToPx(1));

        // The y axis runs from 0 to 100 in steps of 20 because each plotted value is a percentage
        // of correct attempts.
        lineChart.setBorderSpacing(1)
                .setAxisBorderValues(0, 100, 20)
                .setXLabels(AxisRenderer.LabelPosition.OUTSIDE)
                .setYLabels(AxisRenderer.LabelPosition.OUTSIDE)
                .setLabelsColor(Color.parseColor("#FF8E9196"))
                .setXAxis(false)
                .setYAxis(false)
                .setStep(20)
                .setBorderSpacing((int) Tools.fromDpToPx(5));

        lineChart.addData(dataSets);
        lineChart.show();

        // Without a connection neither the download nor recognition can run, so setup stops here
        // after asking for internet.
        if (!Commons.isConnected(launcher)) {
            Commons.askForInternet(launcher);
            return practiceView;
        }

        practices = launcher.getDbcInstance().getAllPractices(lessonID);

        // An empty local list starts a download of the lesson's practices; in that case
        // PracticesDownloader's onPostExecute loads the first item instead of this method.
        if (practices.size() == 0) {
            String[] practiceUrls = {ServerURL.getPracticeURL(launcher) + "/" + lessonID};
            new PracticesDownloader().execute(practiceUrls);
        } else {
            loadSinglePractice(currentPracticeID);
        }

        // The lambdas read the practices field at tap time, so they see the list
        // PracticesDownloader assigns after a download.
        nextBtn.setOnClickListener(view -> onNavigationClickHandler("next", practices));
        prevBtn.setOnClickListener(view -> onNavigationClickHandler("prev", practices));

        recognizeBtn.setOnClickListener(v -> {
            // Recognition needs both a connection and an available recognizer; otherwise
            // InstallGoogleDialog is shown instead.
            if (!Commons.isConnected(launcher) || !Commons.isRecognizerAvailable(launcher)) {
                InstallGoogleDialog igd = new InstallGoogleDialog();
                igd.show(getParentFragmentManager(), "dialog");
                return;
            }
            Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Fixed to US English, so onActivityResult always compares against an en-US
            // transcription.
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

            startActivityForResult(speechRecognizerIntent, REQUEST_CODE);
        });

        speakBtn.setOnClickListener(view -> {

            // Guards an empty or not yet downloaded list; with three items, a currentPracticeID of
            // 3 or more is rejected.
            if(practices.size() <= currentPracticeID) {
                Commons.showToast(launcher, "No more practices");
                return;
            }
            // The permission request is asynchronous, so the playback below starts without waiting
            // for the user's answer.
            if (!Commons.canWrite(launcher)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
            }

            // Remote path built from the lesson id and the item's audio file name, e.g. lesson 4
            // and file a.mp3 give ipa/audio/4/a.mp3.
            String audioPath = "ipa/audio" + "/" + lessonID + "/" + practices.get(currentPracticeID).getAudioFileName();
            digitalOcean.playFutureMedia(audioPath, exoPlayer, loadingAudioDialog, launcher);

        });

        return practiceView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so leaving the screen or backgrounding the app writes the session's
        // current score.
        saveScores();
    }

    @Override
    public void onStart() {
        super.onStart();
        launcher.setActionBarTitle("Practicing " +
                Commons.getLastCharacter(launcher.getDbcInstance().getLessonTitle(lessonID)));

        // Counted on every start of the fragment, not once per creation.
        UserManagement.increasePracticeViewCount(launcher);
    }

    /**
     * Builds HTML for Html.fromHtml. The two flags describe the item before this attempt is
     * recorded, so a repeat correct answer gets only "Nice!" and a repeat wrong answer shows no
     * -1. For a new correct answer with streak 3, the text has a +1 line and a +3 line; the score
     * itself adds streak + 1, which is the same 4.
     */
    private String getFeedbackText(boolean isCorrect, int streak, boolean alreadyHaveThisCorrect,
                                   boolean alreadyHaveThisInCorrect) {

        StringBuilder sb = new StringBuilder("");

        if (isCorrect) {
            if (alreadyHaveThisCorrect) {
                sb.append("Nice!");
                return sb.toString();
            }
            sb.append("<font color=#81bf3b><b>+1</b></font>: correct answer.<br/>");
            if (streak > 0) {
                sb.append("<font color=#5fa629><b>+" + streak + "</b></font>: " + streak + " in a row<br/>");
            }
        } else {
            if (alreadyHaveThisInCorrect) {
                sb.append("wrong answer.");
            } else {
                sb.append("<font color=#d6332c><b>-1</b></font>: " + "wrong answer.");
            }
        }

        return sb.toString();

    }

    /**
     * Thresholds are tested from highest down and the first match wins: 42 gives 4, 90 gives 7, 9
     * gives 1. Callers pass an integer percentage, so any fraction is already dropped.
     */
    private int getLevel(float result) {
        // maps the percentage of correct practices to a level from 1 to 7

        if (result >= 90) {
            return 7;
        } else if (result >= 80) {
            return 6;
        } else if (result >= 50) {
            return 5;
        } else if (result >= 30) {
            return 4;
        } else if (result >= 20) {
            return 3;
        } else if (result >= 10) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Compares the level for the current correct-list size with currentLevel, which
     * onActivityResult updates only after calling this, so the text matches the score change made
     * just before. Example: 3 of 7 items correct gives 300 / 7 = 42, level 4; coming from level 3
     * this reports +40 and Tour guide. Returns an empty string when the level is unchanged, and
     * divides by practices.size(), so the list must not be empty.
     */
    private String levelingText() {
        StringBuilder sb = new StringBuilder();

        if (getLevel(correctPracticeList.size() * 100 / practices.size()) < currentLevel) {
            sb.append("<font color=#d43d56><b>-" + currentLevel * 10 + "</b></font>: Level dropped to <b>" +
                    levelsMap().get(getLevel(correctPracticeList.size() * 100 / practices.size()))
                    + "</b>. Try harder! ");
        } else if (getLevel(correctPracticeList.size() * 100 / practices.size()) > currentLevel) {
            sb.append("<font color=#377d1f><b>+" + getLevel(correctPracticeList.size()
                    * 100 / practices.size()) * 10 + "</b></font>: Reached new level: <b>" +
                    levelsMap().get(getLevel(correctPracticeList.size() * 100 / practices.size()))
                    + "</b>. Congratulations!");
        }

        return sb.toString();
    }

    /**
     * Maps levels 1 to 7, the full range getLevel returns, to display names; a new map is built on
     * each call.
     */
    private HashMap<Integer, String> levelsMap() {
        HashMap<Integer, String> result = new HashMap<>();

        result.put(1, "Caveman");
        result.put(2, "Foreigner");
        result.put(3, "Traveller");
        result.put(4, "Tour guide");
        result.put(5, "English teacher");
        result.put(6, "Native speaker");
        result.put(7, "Voice actor");

        return result;
    }

    /**
     * Does nothing while the list is missing or empty; otherwise position must be a valid index.
     */
    private void loadSinglePractice(int position) {

        if (practices == null) return;
        if (practices.size() == 0) return;

        // update text with previously set color
        Commons.formatColorTextview(practiceText,
                launcher.getDbcInstance().getSinglePracticeLatestResult(practices.get(position).getPracticeId()));

        // Only a single word, with no space after trimming, is looked up for IPA on a background
        // thread; a phrase clears the IPA line so an earlier word's IPA does not stay shown.
        currentPracticeContent = practices.get(position).getText();
        if (!currentPracticeContent.trim().contains(" ")) {
            new GetIPA().execute(currentPracticeContent.trim());
        } else {
            practiceTextIPA.setText("");
        }

        practiceText.setText(currentPracticeContent);
        // Shown one-based, e.g. position 0 of 12 reads 1/12.
        currentPracticeText.setText((position + 1) + "/" + practices.size());
        currentPracticeAudioFile = practices.get(position).getAudioFileName();
    }

    /**
     * Clears the last attempt's feedback before the bounds check, so even a refused move empties
     * those lines. With an empty list, size - 1 is -1, so next is refused as well as prev.
     */
    private void onNavigationClickHandler(String which, ArrayList<Practice> practices) {
        feedbackTextView.setText("");
        userSpokeTextView.setText("");
        if (which.equals("next")) {
            if (currentPracticeID >= practices.size() - 1) {
                Commons.showToast(launcher, "No more practices");
                return;
            }
            currentPracticeID++;
        } else {
            if (currentPracticeID <= 0) {
                Commons.showToast(launcher, "No more practices");
                return;
            }
            currentPracticeID--;
        }
        loadSinglePractice(currentPracticeID);
    }

    /**
     * Downloads the lesson's practice list as JSON, stores each entry in the local database, then
     * reloads the list from there on the UI thread.
     */
    public class PracticesDownloader extends AsyncTask<String, Void, Integer> {

        /**
         * Creates the dialog on the thread that builds the task and stores it in the fragment's pd
         * field so onPause can dismiss it.
         */
        public PracticesDownloader() {
            pd = new ProgressDialog(launcher);
            pd.setCancelable(false);
        }

        @Override
        public void onPreExecute() {
            pd.setMessage("Downloading practices' content...");
            pd.setTitle("Please wait");
            pd.show();
        }

        @Override
        public Integer doInBackground(String... strings) {
            // Reads the whole response, joining lines without separators; the body must be a JSON
            // array of objects with text, audioLink and lessonID.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(strings[0]).openStream()))) {
                StringBuilder builder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                JSONArray practicesArray = new JSONArray(builder.toString());
                for (int i = 0; i < practicesArray.length(); i++) {
                    JSONObject obj = practicesArray.getJSONObject(i);
                    String text = obj.getString("text");
                    String audioFileName = obj.getString("audioLink");
                    // The lesson id stored comes from each JSON object, not from the lesson this
                    // screen requested.
                    int lessonID = obj.getInt("lessonID");
                    launcher.getDbcInstance().insertSinglePractice(audioFileName, text, lessonID);
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.w("DOWNLOADING PRACTICES: ", "READING URL PROBLEM");

            } catch (JSONException e) {
                e.printStackTrace();
                Log.w("DOWNLOADING PRACTICES: ", "READING JSON PROBLEM");

            }
            // The result is always 0 and onPostExecute does not use it.
            return 0;
        }

        @Override
        public void onPostExecute(Integer integer) {
            // pd may already be null here if onPause ran during the download.
            if (pd != null && pd.isShowing())
                pd.dismiss();

            // The list is reloaded from the database rather than parsed, so an empty result leaves
            // loadSinglePractice doing nothing and tells the user.
            practices = launcher.getDbcInstance().getAllPractices(lessonID);
            if (practices.size() == 0)
                Commons.showToast(launcher, "There was a problem downloading practices. Do you have stable connection?", Commons.ToastType.WARNING);
            loadSinglePractice(currentPracticeID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE &&
                resultCode == RESULT_OK) {

            boolean isCorrect = false;
            ArrayList<String> speechResult =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // The recognizer orders candidates best first, so only the top candidate is judged.
            String lastSpeechResults = speechResult.get(0);

            // Counts every attempt, including repeats of items already answered, so the chart
            // tracks attempts rather than distinct items.
            totalAttempts++;

            // Both sides pass through Commons.simplifiedString and then an exact equals, so any
            // difference it leaves counts as wrong.
            if (Commons.simplifiedString(lastSpeechResults)
                    .equals(Commons.simplifiedString(currentPracticeContent))) {

                // Score and streak change only while the item is not yet in the correct list. The
                // streak jumps from 0 to 2 on the second new correct answer in a row, then grows
                // by one: three new correct answers add 1, then 3, then 4 points.
                if (!wasDoneCorrectly(currentPracticeID)) {
                    if (isPreviousAttemptCorrect) {
                        if (streak == 0) {
                            streak += 2;
                        } else {
                            streak++;
                        }
                    }
                    isPreviousAttemptCorrect = true;

                    score = score + streak + 1;
                }

                // Counted even for items already correct, feeding the chart's percentage.
                correctAttempts++;

                // record the correct attempt
                if (practices != null && practices.size() > currentPracticeID)
                    launcher.getDbcInstance().insertSingleReportRecord(
                            practices.get(currentPracticeID).getPracticeId(),
                            lessonID,
                            1
                    );

                // For users who are not upgraded, a correct answer on the last item shows a dialog
                // whose OK disables the next button.
                if (currentPracticeID == practices.size() - 1) {
                    // last practice
                    if (!Commons.isUpgradedUser(launcher)) {
                        AlertDialog.Builder b = new AlertDialog.Builder(launcher);
                        b.setTitle("Good job!");
                        b.setMessage("You have completed the last practice of this lesson");
                        b.setPositiveButton("OK", (dialogInterface, i) -> {
                            nextBtn.setEnabled(false);
                        });
                        b.show();

                    }
                }

                isCorrect = true;

            } else {

                // Any wrong answer ends the streak, but the point is lost only while the item is
                // not already in the incorrect list, and the score is not lowered below zero here.
                isPreviousAttemptCorrect = false;
                streak = 0;
                if (!wasDoneIncorrectly(currentPracticeID)) {
                    if (score > 0) {
                        score = score - 1;
                    }
                }

                // record the incorrect attempt
                try {
                    // Unlike the correct branch, this write has no size check; any exception from
                    // it is caught and printed so the feedback and chart updates still run.
                    launcher.getDbcInstance().insertSingleReportRecord(
                            practices.get(currentPracticeID).getPracticeId(),
                            lessonID,
                            0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Colors the item by this attempt's outcome; loadSinglePractice later restores the
            // color from the latest stored result.
            Commons.formatColorTextview(practiceText, isCorrect);

            // Evaluated before the two list updates below, so the flags describe the item's state
            // before this attempt.
            feedbackText = getFeedbackText(isCorrect, streak,
                    wasDoneCorrectly(currentPracticeID),
                    wasDoneIncorrectly(currentPracticeID));
            // A correct answer adds the position to the correct list and drops it from the
            // incorrect one; a wrong answer does the reverse.
            updateCorrectIDList(currentPracticeID, isCorrect);
            updateIncorrectIDList(currentPracticeID, isCorrect);

            if (practices != null) {
                if (practices.size() != 0) {
                    // A higher level adds ten times the new level, a lower one subtracts ten times
                    // the old level. Example: 2 of 10 correct reaches level 3 from 2 and adds 30;
                    // a wrong answer dropping back to 1 of 10 gives level 2 and takes away 30.
                    // This subtraction has no floor, so the score can go below zero.
                    if (getLevel(correctPracticeList.size() * 100 / practices.size()) > currentLevel) {
                        score += getLevel(correctPracticeList.size() * 100 / practices.size()) * 10;
                    } else if (getLevel(correctPracticeList.size() * 100 / practices.size()) < currentLevel) {
                        score -= currentLevel * 10;
                    }

                    feedbackTextView.setText(Html.fromHtml(feedbackText + levelingText()));

                    // Updated after levelingText so both the text and the score change compare
                    // against the old level.
                    if (getLevel(correctPracticeList.size() * 100 / practices.size()) != currentLevel) {
                        currentLevel = getLevel(correctPracticeList.size() * 100 / practices.size());
                    }

                    // Integer division truncates before Math.round, e.g. 2 correct of 3 attempts
                    // plots 66.
                    int chartValue = Math.round((correctAttempts * 100) / totalAttempts);

                    UkataLogger.i("Attempts: " + totalAttempts);

                    // From the tenth attempt the window slides one step per attempt; before that,
                    // values fill in place at index totalAttempts after its increment, so the
                    // first attempt lands at index 1 and endAt(2) shows indexes 0 and 1, with
                    // index 0 left at 0.
                    if (totalAttempts >= DATA_SIZE) {
                        shiftValueLeft(chartValue);
                        shiftLabelLeft("" + totalAttempts);
                        dataSets.beginAt(0);
                        dataSets.endAt(dataSets.size());
                    } else {
                        dataValues[totalAttempts] = chartValue;
                        dataSets.beginAt(0);
                        if (totalAttempts + 1 <= DATA_SIZE)
                            dataSets.endAt(totalAttempts + 1);
                        else dataSets.endAt(totalAttempts);
                    }

                    // shiftValueLeft replaces dataValues with a new array, so the chart has to be
                    // handed the current array each time rather than keep the one it was built
                    // with.
                    lineChart.updateValues(0, dataValues);
                    lineChart.notifyDataUpdate();

                    currentScoreTextView.setText("+" + score);
                    String userSpoke = "You spoke: " + lastSpeechResults;
                    userSpokeTextView.setText(userSpoke);
                }
            }
        }
    }

    /**
     * Drops the oldest label and appends the new one in the array the chart's set was built
     * with, so the chart shows them. The size stays DATA_SIZE.
     */
    private void shiftLabelLeft(String newBottomValue) {
        // Example: labels "0" to "9" at attempt 10 become "1" to "9" followed by "10".
        String[] tmp = new String[DATA_SIZE];
        for (int i = 1; i < DATA_SIZE; i++) {
            tmp[i - 1] = dataLabels[i];
        }
        tmp[DATA_SIZE - 1] = newBottomValue;
        System.arraycopy(tmp, 0, dataLabels, 0, DATA_SIZE);
    }

    /**
     * Same slide as shiftLabelLeft, but dataValues is replaced by the new array instead of copied
     * into, so the chart sees it only through the updateValues call in onActivityResult.
     */
    private void shiftValueLeft(float newBottomValue) {
        float[] tmp = new float[DATA_SIZE];
        for (int i = 1; i < DATA_SIZE; i++) {
            tmp[i - 1] = dataValues[i];
        }
        tmp[DATA_SIZE - 1] = newBottomValue;
        dataValues = tmp;
    }

    /**
     * The cast to Integer makes ArrayList.remove(Object) remove the matching value rather than the
     * element at that index.
     */
    private void updateCorrectIDList(int currentPracticeID, boolean correctState) {
        if (correctPracticeList.contains(currentPracticeID)) {
            if (!correctState) {
                correctPracticeList.remove(
                        (Integer) currentPracticeID
                );
            }
        } else {
            if (correctState) {
                correctPracticeList.add(currentPracticeID);
            }
        }
    }

    /**
     * Mirror of updateCorrectIDList: a wrong answer adds the position once, a correct one removes
     * it.
     */
    private void updateIncorrectIDList(int currentPracticeID, boolean correctState) {
        if (incorrectPracticeList.contains(currentPracticeID)) {
            if (correctState) {
                incorrectPracticeList.remove(
                        (Integer) currentPracticeID
                );
            }
        } else {
            if (!correctState) {
                incorrectPracticeList.add(currentPracticeID);
            }
        }
    }

    /**
     * contains compares with equals, so the autoboxed position matches stored entries of the same
     * value.
     */
    private boolean wasDoneCorrectly(int currentPracticeID) {
        if (correctPracticeList.contains(currentPracticeID)) {
            return true;
        }
        return false;
    }

    private boolean wasDoneIncorrectly(int currentPracticeID) {
        if (incorrectPracticeList.contains(currentPracticeID)) {
            return true;
        }
        return false;
    }

    /**
     * Looks up pronunciations of a single word off the UI thread; the first result, if any, fills
     * the IPA line.
     */
    class GetIPA extends AsyncTask<String, Void, Void> {

        ArrayList<String> results;

        @Override
        protected Void doInBackground(String... strings) {
            results = launcher.getIpadbCore().getPronunciation(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Only the first pronunciation is shown; an empty result clears the line rather than
            // keep a previous word's IPA.
            if (results.size() > 0) {
                practiceTextIPA.setText(results.get(0));
            } else {
                practiceTextIPA.setText("");
            }

        }
    }

    /**
     * All keys are per lesson. The stored percentage is a fraction from 0 to 1, e.g. 3 of 4 items
     * correct saves 0.75, not 75.
     */
    private void saveScores() {
        // save score, if score is greater, save it as highest too
        Commons.writeIntToSP(launcher, "lesson_" + lessonID + "_latest_score", score);
        // The highest value is replaced only on a strict increase.
        if (Commons.getIntFromSP(launcher, "lesson_" + lessonID + "_highest_score", 0) <
                score) {
            // only happens if new score > previous highest score.
            Commons.writeIntToSP(launcher, "lesson_" + lessonID + "_highest_score", score);
        }

        if (practices != null) {
            if (practices.size() != 0) {
                float correctPercentage = (float) correctPracticeList.size() / (float) practices.size();
                Commons.writeFloatToSP(launcher,
                        "lesson_" + lessonID + "_latest_percentage",
                        correctPercentage);

                if (Commons.getFloatFromSP(launcher, "lesson_" + lessonID + "_highest_correct_percentage", 0f)
                        < correctPercentage) {
                    // only happens if new correct percentage > previous highest score.
                    Commons.writeFloatToSP(launcher,
                            "lesson_" + lessonID + "_highest_correct_percentage",
                            correctPercentage);
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView returned before building the player.
        if (exoPlayer != null)
            exoPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null)
            mp.release();

        // Drops view and data references once the fragment is destroyed.
        lineChart = null;
        dataLabels = null;
        dataSets = null;
        correctPracticeList = null;
        pd = null;
        practiceView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the download dialog from outliving the screen; onPostExecute
        // checks for the null left behind.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_practice, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_show_lessons) {
            FragmentLessonList fragmentLessonList = new FragmentLessonList();
            fragmentLessonList.setParentActivity(launcher);
            // Shows the lesson list as a dialog over this screen; the menu event still goes on to
            // the superclass.
            fragmentLessonList.show(getFragmentManager(), "Hello");
        }

        return super.onOptionsItemSelected(item);
    }

}
