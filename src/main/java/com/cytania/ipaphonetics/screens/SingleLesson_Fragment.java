/*
 * Shows one lesson as a sequence of steps held in a JSON array of objects with contentType,
 * content and mediaFile. The steps come from the local database, or are fetched from the server
 * and saved there when absent. displayContent renders the step at currentStep as text, a video, or
 * a video with speech practice, and nextButton and prevButton move currentStep through
 * navigateSteps. A video plays from the lesson's local video folder when its file exists,
 * otherwise through digitalOcean's remote playback. The download menu action enqueues the missing
 * mp4 files with the system DownloadManager, and downloadReceiver counts their completions to
 * close the shared progress dialog.
 */
package com.cytania.ipaphonetics.screens;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.dialogs.InstallGoogleDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.DigitalOcean;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.helpers.UIThreadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own player listener, so onPlayerStateChanged can close progressDialog once
 * prepared media is ready to play.
 */
public class SingleLesson_Fragment extends Fragment implements Player.Listener {

    /**
     * Links the recognizer launch in the speech button handler to onActivityResult; results
     * arriving with any other request code are ignored there.
     */
    private static final int REQUEST_CODE = 11111;
    /**
     * Created in onCreateView and shared by the download action, remote playback and the
     * player-ready callback, so onOptionsItemSelected relies on the view having been created
     * first.
     */
    ProgressDialog progressDialog;
    ImageButton speechButton, replayButton;
    Button nextButton;
    Button prevButton;
    /**
     * Selects the database row, the local folder <app dir>/video/<lessonID>/ and the remote prefix
     * ipa/video/<lessonID>/ used for every media file of this lesson.
     */
    int lessonID;
    /**
     * Stays null until the steps are parsed from the database or fetched, and navigateSteps checks
     * for that before moving forward.
     */
    JSONArray steps;
    TextView stepTextContent, stepIndicator, userSpokeTV, thumb;
    Launcher launcher;
    DigitalOcean digitalOcean;
    ExoPlayer exoPlayer;
    PlayerView exoPlayerView; // using exoplayer both for videoView
    LinearLayout sdCardVideoContainer;
    LinearLayout practiceFeedback;
    /**
     * totalFilesToDownload accumulates across download actions and totalFilesDownloaded counts
     * the completions of the downloads this screen enqueued (their ids in downloadIds), so the two
     * must reach exactly the same number for the dialog to close.
     */
    int totalFilesToDownload, totalFilesDownloaded;
    /**
     * Each id is removed when its completion broadcast arrives, so a second broadcast for the same
     * id is not counted twice.
     */
    HashSet<Long> downloadIds = new HashSet<>();
    /**
     * Index into steps, kept between 0 and steps.length() - 1 by navigateSteps and starting at 0,
     * so the first load shows the first step.
     */
    int currentStep = 0;


    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps counting while the view is
     * destroyed and recreated; for example, with two files enqueued, the second completion closes
     * the dialog and refreshes the menu.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_DOWNLOAD_COMPLETE is system-wide, so only the downloads this screen enqueued
            // count; the count is never reset.
            if (!downloadIds.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) return;
            totalFilesDownloaded++;
            if (totalFilesDownloaded == totalFilesToDownload) {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                // Rebuilds the menu so onCreateOptionsMenu recomputes filesToDownload and hides
                // the download item now that the files exist.
                launcher.invalidateOptionsMenu();
                Commons.showToast(launcher, "All files downloaded");
            }

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a Launcher or this cast throws; onAttach runs before onCreate,
        // so launcher is set when DigitalOcean is built there.
        launcher = (Launcher) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onCreate has set lessonID, and titles the screen with "Learn
        // " followed by what Commons.getLastCharacter returns for the lesson title.
        launcher.setActionBarTitle(
                "Learn " + Commons.getLastCharacter(
                        launcher.getDbcInstance().getLessonTitle(lessonID)
                )
        );

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true);
        digitalOcean = new DigitalOcean(launcher);


        // find out the lesson to load (and get its learning content)
        lessonID = b != null ? b.getInt("lessonID") : 1;

        try {
            // listening to download status
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on the activity rather than the fragment, so onDestroy must unregister it
            // from the same launcher; if registration fails the error is only printed and no
            // completion is counted.
            launcher.registerReceiver(downloadReceiver, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Returns the id from DownloadManager.enqueue, or 0 when the URL is null or the download
     * service is unavailable; the destination is the file URI the caller builds.
     */
    private long DownloadMedia(String downloadUrl, String destinationUri) {
        long downloadReference = 0;

        if (downloadUrl == null) return downloadReference;

        DownloadManager downloadManager = (DownloadManager) launcher.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) return downloadReference;
        //Create request for android download manager
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle("Downloading media");
        request.setDescription("So you can access the lessons offline");
        request.setDestinationUri(Uri.parse(destinationUri));
        downloadReference = downloadManager.enqueue(request);
        return downloadReference;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_single_lesson, menu);
        super.onCreateOptionsMenu(menu, inflater);


        // make sure download button doesn't show if all files are downloaded!
        if (filesToDownload(lessonID) != null && filesToDownload(lessonID).size() == 0) {
            menu.findItem(R.id.action_download).setVisible(false);
        }


    }

    /**
     * Collects the mediaFile names of steps whose file is missing under the lesson's local video
     * folder; an empty list also results when the database has no steps, and any database or JSON
     * error stops the loop and returns the names gathered so far.
     */
    private ArrayList<String> filesToDownload(int lessonID) {

        ArrayList<String> filesArray = new ArrayList<>();
        String stepsFromDB = null;
        JSONArray stepsJSONArray = null;

        // make sure we can access the content
        try {
            stepsFromDB = launcher.getDbcInstance().getLessonSteps(lessonID);
            if (stepsFromDB == null) return filesArray;
            stepsJSONArray = new JSONArray(stepsFromDB);


            for (int i = 0; i < stepsJSONArray.length(); i++) {
                UkataLogger.e("File: " + stepsJSONArray.getJSONObject(i).optString("mediaFile"));
                // Matches "mp4" anywhere in the name, so for example "a.mp4" and "mp4clip.txt"
                // both count; a step without mediaFile is skipped.
                if (stepsJSONArray.getJSONObject(i).optString("mediaFile").contains("mp4")) {
                    File path = new File(
                            Commons.getLocalAppDir(launcher) + "/video/" + lessonID + "/"
                                    + stepsJSONArray.getJSONObject(i).getString("mediaFile")
                    );

                    if (!path.exists()) {
                        filesArray.add(stepsJSONArray.getJSONObject(i).getString("mediaFile"));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filesArray;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Opens the "Practice" screen for the same lesson.
        if (id == R.id.action_go_to_practice) {
            Bundle b = new Bundle();
            b.putInt("lessonID", lessonID);
            launcher.loadScreen("Practice", b);

        } else if (id == R.id.action_download) {
            // Without write permission only the request is made, and the user has to tap download
            // again after granting it.
            if (!Commons.canWrite(launcher)) {
                Commons.requestWritePermission(launcher);

            } else {

                ArrayList<String> filesToDownload = filesToDownload(lessonID);
                if (filesToDownload == null || filesToDownload.size() == 0) {
                    Commons.showToast(launcher, "No file to download");
                    return super.onOptionsItemSelected(item);
                }
                // Adds to the running total; for example, three missing files raise it by 3 and
                // the dialog closes on the third counted completion.
                totalFilesToDownload += filesToDownload.size();

                UkataLogger.e("to download: " + totalFilesToDownload + " files");
                progressDialog.setTitle("Please wait!");
                progressDialog.setMessage("Downloading video files...");
                progressDialog.show();
                String videoDir = Commons.getLocalAppDir(launcher) + "/video/" + lessonID;
                // Creates the lesson folder so the DownloadManager destinations inside it have a
                // parent directory.
                new File(videoDir).mkdirs();
                for (String fileName : filesToDownload) {
                    // For each file, the remote key ipa/video/<lessonID>/<name> is resolved by
                    // digitalOcean with the dialog passed along, and the callback enqueues the
                    // resolved URL to the same local path that filesToDownload and displayContent
                    // check, recording the download id for the receiver.
                    digitalOcean.withMediaUrl("ipa/video/" + lessonID + "/" + fileName, progressDialog,
                            url -> downloadIds.add(DownloadMedia(url, Uri.fromFile(new File(videoDir, fileName)).toString())));
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // view.
        View v = inflater.inflate(R.layout.activity_single_lesson, null, false);
        stepTextContent = v.findViewById(R.id.stepTextContent);
        stepIndicator = v.findViewById(R.id.stepIndicator);
        // A new player is built every time the view is created and released in onDestroyView;
        // its listener is this fragment.
        exoPlayer = new ExoPlayer.Builder(launcher).build();
        prevButton = v.findViewById(R.id.prevButton);
        nextButton = v.findViewById(R.id.nextButton);
        speechButton = v.findViewById(R.id.speechButton);
        exoPlayerView = v.findViewById(R.id.sdCardVideoPlayer);
        replayButton = v.findViewById(R.id.replayButton);
        sdCardVideoContainer = v.findViewById(R.id.sdCardVideoContainer);
        practiceFeedback = v.findViewById(R.id.practiceFeedback);
        userSpokeTV = v.findViewById(R.id.userSpoke);
        thumb = v.findViewById(R.id.thumb);

        // A fresh dialog is made on every view creation and replaces the previous one in the
        // field.
        progressDialog = new ProgressDialog(launcher);
        progressDialog.setTitle("Please wait");

        // Restarts the current media from the beginning and resumes playback.
        replayButton.setOnClickListener(itemView -> {
            if (exoPlayer != null) {
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);
            }
        });
        exoPlayerView.setPlayer(exoPlayer);
        // Any source that displayContent prepares later starts playing as soon as it is ready.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(this);


        // load the lesson steps stored in the DB
        String stepsFromTheDB = launcher.getDbcInstance().getLessonSteps(lessonID);
        // Without stored steps and without a connection nothing is displayed and steps stays null,
        // so Next only shows "No more steps".
        if (stepsFromTheDB == null) {
            if (!Commons.isConnected(launcher)) {
                Commons.askForInternet(launcher);
            } else {

                DialogHelper.showProgressDialog(launcher, "Please wait", "Downloading lesson content...");
                // if no lesson content available, attempt to fetch it
                CompletableFuture<JSONArray> stepsFuture = CompletableFuture.supplyAsync(() -> {

                    String stepsApi = ServerURL.getStepsURL(launcher) + "/" + lessonID;
                    UkataLogger.e("step url is: " + stepsApi);

                    try {
                        HttpHelper httpReg = new HttpHelper();
                        String response = httpReg.get(stepsApi, Collections.emptyMap(), Collections.emptyMap());
                        launcher.getDbcInstance().insertStepsContent(response, lessonID);
                        return new JSONArray(response);
                    } catch (Exception e) {
                        UkataLogger.e("Download error!");
                        // The wrapped exception completes the future exceptionally; thenAccept
                        // below is then skipped and exceptionally closes the progress dialog.
                        throw new RuntimeException(e);
                    }
                });

                stepsFuture.exceptionally(e -> {
                    UIThreadHelper.runOnUIThread(() -> {
                        DialogHelper.hideProgressDialog(launcher);
                        Commons.showToast(launcher, "Cannot download the lesson content. Please try again later", Commons.ToastType.WARNING);
                    });
                    return null;
                });

                // The callback runs on a worker thread, so the view work is posted to the UI
                // thread; it shows currentStep and refreshes the menu so the download item
                // reflects the new steps.
                stepsFuture.thenAccept(loadedSteps -> {
                    UIThreadHelper.runOnUIThread(() -> {
                        steps = loadedSteps;
                        DialogHelper.hideProgressDialog(launcher);
                        displayContent(currentStep);
                        launcher.invalidateOptionsMenu(); // refresh options menu to show downloadable content (if any)
                    });
                });
            }

        } else {
            try {
                // On a parse error the failure is only logged and steps stays null.
                steps = new JSONArray(stepsFromTheDB);
                displayContent(currentStep);

            } catch (JSONException e) {
                UkataLogger.e("Error parsing lesson content: " + e.getMessage());
            }
        }


        nextButton.setOnClickListener(itemView -> {
            navigateSteps("next");
        });

        prevButton.setOnClickListener(itemView -> {
            navigateSteps("prev");
        });

        // Speech input needs both a connection and an available recognizer; otherwise the install
        // dialog or a no-internet notice is shown instead.
        speechButton.setOnClickListener(itemView -> {
            if (Commons.isConnected(launcher)) {
                if (Commons.isRecognizerAvailable(launcher)) {
                    Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                    // Started from the fragment, so the result is delivered to this fragment's
                    // onActivityResult.
                    startActivityForResult(i, REQUEST_CODE);
                } else {

                    DialogFragment installGoogle = new InstallGoogleDialog();
                    installGoogle.show(getFragmentManager(), "what");
                }
            } else {
                Commons.noInternetNotice(launcher);
            }

        });


        return v;
    }


    /**
     * Hides all three areas and stops playback, then shows only the one matching contentType, so
     * an unknown contentType leaves the screen empty; the object is read with step, while the file
     * name is read with currentStep, and every shown caller passes currentStep.
     */
    public void displayContent(int step) {
        try {
            JSONObject stepJSONObject = steps.getJSONObject(step);
            practiceFeedback.setVisibility(View.GONE); // hide feedback, video container, and normal text on every display
            stepTextContent.setVisibility(View.GONE);
            sdCardVideoContainer.setVisibility(View.GONE);
            if (exoPlayer.isPlaying()) exoPlayer.stop(); // stop the video from playing on loading new content

            if (stepJSONObject.getString("contentType").equals("text")) {
                // means, this is plain text
                stepTextContent.setVisibility(View.VISIBLE);
                stepTextContent.setText(stepJSONObject.getString("content"));
            } else if (stepJSONObject.getString("contentType").equals("video")) {

                String fileName;
                // A blank mediaFile falls back to content as the file name; for example, mediaFile
                // " " and content "a.mp4" lead to <app dir>/video/<lessonID>/a.mp4, while a step
                // without a mediaFile key throws into the catch below.
                if (steps.getJSONObject(currentStep).getString("mediaFile").trim().equals("")) {

                    // if mediaFile is not provided, try to open media in content. or show error
                    fileName = steps.getJSONObject(currentStep).getString("content");

                } else
                    fileName = steps.getJSONObject(currentStep).getString("mediaFile");

                String pathFile = Commons.getLocalAppDir(launcher) + "/video/" + lessonID + "/" + fileName;
                String pathRemote = "ipa/video/" + lessonID + "/" + fileName;
                File file = new File(pathFile);

                // show the video container
                sdCardVideoContainer.setVisibility(View.VISIBLE);
                // An existing local file plays from disk; otherwise the remote key goes to
                // playFutureMedia together with the player and the dialog.
                if (file.exists()) {
                    UkataLogger.e("we have a file. Yay!");
                    playVideoFromSDCard(pathFile);
                } else {
                    // stream this, fetch the media and cache from DigitalOcean
                    UkataLogger.i("need to download the meida URL is: " + pathRemote);
                    digitalOcean.playFutureMedia(pathRemote, exoPlayer, progressDialog, launcher);
                }


            } else if (stepJSONObject.getString("contentType").equals("practice")) {

                // clear user's spoken text and thumb up/down
                thumb.setBackground(null);
                userSpokeTV.setText("");
                practiceFeedback.setVisibility(View.VISIBLE);
                // display the video file and let user practice speaking along with expected test
                String fileName;
                if (steps.getJSONObject(currentStep).getString("mediaFile").trim().equals("")) {

                    // if mediaFile is not provided, try to open media in content. or show error
                    fileName = steps.getJSONObject(currentStep).getString("content");

                } else
                    fileName = steps.getJSONObject(currentStep).getString("mediaFile");

                String pathFile = Commons.getLocalAppDir(launcher) + "/video/" + lessonID + "/" + fileName;
                String pathRemote = "ipa/video/" + lessonID + "/" + fileName;
                UkataLogger.e("The file name is: " + fileName);
                File file = new File(pathFile);

                sdCardVideoContainer.setVisibility(View.VISIBLE);
                // Only the practice case sets the player view visible itself; the video case shows
                // just the container.
                exoPlayerView.setVisibility(View.VISIBLE);
                if (file.exists()) {

                    UkataLogger.e("we have a file. Yay!");
                    playVideoFromSDCard(pathFile);
                } else {
                    // stream this, fetch the media and cache from DigitalOcean
                    UkataLogger.i("need to download the meida URL is: " + pathRemote);
                    digitalOcean.playFutureMedia(pathRemote, exoPlayer, progressDialog, launcher);
                }


            }


        } catch (Exception e) {
            // Any failure (steps null, an index out of range, a missing key) makes the launcher
            // load the "single_lesson" screen again.
            launcher.loadScreen("single_lesson", true);
            e.printStackTrace();
        }


    }

    /**
     * Builds a source from Commons.getMediaProxyURL and shows the dialog, which
     * onPlayerStateChanged closes once the player is ready; a detached fragment only gets a toast.
     */
    private void playVideo(String mediaURL) {

        if (getActivity() == null) {
            Commons.showToast(this.getContext(), "Cannot play the video now. Please go back and enter the lesson again", Commons.ToastType.INFO, 3000);
            return;
        }
        MediaSource videoSourceAudio = Commons.getMediaProxyURL(mediaURL, (Launcher) this.getActivity());
        exoPlayer.prepare(videoSourceAudio);
        progressDialog.show();
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Only STATE_READY closes the dialog, so it stays up through buffering.
        if (playbackState == Player.STATE_READY) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }

    }

    /**
     * Reads the local file through FileDataSource; playWhenReady, set in onCreateView, starts it
     * once it is prepared.
     */
    private void playVideoFromSDCard(String pathFile) {

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(pathFile))
                .build();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new FileDataSource.Factory())
                .createMediaSource(mediaItem);

        exoPlayer.prepare(mediaSource);
    }

    /**
     * Accepts "prev" or "next"; any other non-null string just redisplays the current step, and at
     * either end a toast is shown with no change, for example Next with five steps and currentStep
     * 4.
     */
    public void navigateSteps(String position) {

        if (launcher == null) {
            // Falls back to the host activity when launcher is not set.
            launcher = (Launcher) this.getActivity();
        }

        if (position == null) {
            Commons.showToast(launcher, "No more steps");
            return;
        }

        if (position.equals("prev")) {
            // for PREV
            if (currentStep > 0) {
                currentStep--;
            } else {
                Commons.showToast(launcher, "No more steps");
                return;
            }

        } else if (position.equals("next")) {
            // for NEXT
            if (steps == null || currentStep >= steps.length() - 1) {
                Commons.showToast(launcher, "No more steps");
                return;
            } else {
                currentStep++;
            }
        }
        displayContent(currentStep);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stops playback when the screen is no longer visible; the player itself is released
            // in onDestroyView.
            exoPlayer.stop(); // stop audio

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The released player cannot be reused; the next onCreateView builds a new one.
        exoPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Matches the registration in onCreate; the exception is caught because unregistering
            // a receiver that was never registered throws.
            launcher.unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent results) {
        switch (requestCode) {
            case REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    String spoken;
                    String original;

                    try {
                        original = steps.getJSONObject(currentStep).getString("content");
                    } catch (JSONException e) {
                        // the step content in the database is corrupted
                        Commons.showToast(launcher, "Try downloading the lesson again. Text was corrupted");
                        return;
                    }

                    // The recognizer returns its candidates as a list, and only the first one is
                    // compared.
                    spoken = results.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    spoken = spoken.toLowerCase();

                    if (Commons.simplifiedString(original).equals(Commons.simplifiedString(spoken))) {
                        thumb.setBackgroundResource(R.drawable.thumb_up);
                    } else {
                        thumb.setBackgroundResource(R.drawable.thumb_down);
                    }

                    userSpokeTV.setText("You spoke: " + spoken);
                }
            }
        }
    }
}
