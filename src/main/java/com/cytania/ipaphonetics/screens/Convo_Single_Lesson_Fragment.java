/*
 * Shows the steps of one conversation lesson one at a time and lets the learner practise the
 * spoken ones. onAttach stores the context that onCreate and onCreateView need for the recorder,
 * media helper, progress dialog and ExoPlayer. onCreateView then fetches the lesson's steps from
 * the server into allSteps and shows the step at currentStepIndex. Text steps show text, video
 * steps play their media through the shared ExoPlayer, and practice steps also show the sentence
 * and the record, play-back and speech-recognition buttons. A recognition result is stored under
 * the URL-encoded step text and lessonID, the same key displayPreviousResult reads to show the
 * last outcome, while recordings are saved per step under a name built from its media path.
 */
package com.cytania.ipaphonetics.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.gvlibs.dialogs.InstallGoogleDialog;
import com.cytania.ipaphonetics.gvlibs.helpers.AudioRecorder;
import com.cytania.ipaphonetics.gvlibs.helpers.DigitalOcean;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment listens to its own ExoPlayer so that onPlayerStateChanged can close the loading
 * dialog once media is ready.
 */
public class Convo_Single_Lesson_Fragment extends Fragment implements Player.Listener {

	private TextView pastResultTV, practiceTextTV;
	private ImageButton replayButton, recognitionButton;
	private ProgressDialog progressDialog;
	private ImageButton playRecordButton;
	LinearLayout practiceButtons;
	private PlayerView exoPlayerView;
	private TextView stepTextContent;
	LinearLayout playerContainer;
	private ExoPlayer exoPlayer;
	private Button prevButton;
	private Button nextButton;
  private ImageButton recordButton;
  private AudioRecorder audioRecorder;
  /**
   * Read from the "lessonID" argument in onCreate and left at 0 when no arguments are given; it is
   * used both in the steps URL and as part of the key for stored practice results.
   */
  int lessonID = 0;
  
	HashMap<String, String> cachedURLs = new HashMap<>();
	
	DigitalOcean digitalOcean;
	/**
	 * The step on screen, set by displayContent; it stays null until a step has been shown, which
	 * the recording and result methods check for.
	 */
	private Step currentStep;
	
	Context context;
    private MediaRecorder mediaRecorder = null;
    private MediaPlayer recorderPlayer = null;
    private RequestQueue requestQueue;
    private static String recordFileLocation;
    /**
     * True while a recording is being played back; playRecordedAudio and stopPlayingRecordedAudio
     * flip it, and the play button reads it to choose which of them to call.
     */
    private boolean isPlayingRecording = false;
    private static final String LOG_TAG = "AudioRecordTest";
    private static final int REQUEST_CODE = 201;

    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

	@Override
    public View onCreateView(LayoutInflater myInflater, ViewGroup parent, Bundle savedInstanceState){
        View view = myInflater.inflate(R.layout.fragment_single_convo_lesson, parent, false);
        exoPlayerView = view.findViewById(R.id.stepVideoContent);
        // prepareExoPlayer needs exoPlayerView, found just above, and the context stored by
        // onAttach.
        prepareExoPlayer();
        pastResultTV = view.findViewById(R.id.pastResultTV);
        practiceTextTV = view.findViewById(R.id.practiceTextTV);
        replayButton = view.findViewById(R.id.replayButton);
        stepTextContent = view.findViewById(R.id.stepTextContent);
        recognitionButton = view.findViewById(R.id.recognitionButton);
        playerContainer = view.findViewById(R.id.playerContainer);
        recordButton = view.findViewById(R.id.recordButton);
        playRecordButton = view.findViewById(R.id.playRecordButton);
        practiceButtons = view.findViewById(R.id.practiceButtons);
        prevButton = view.findViewById(R.id.prevButton);
        nextButton = view.findViewById(R.id.nextButton);
        // Replay acts only when the player is idle or paused: it rewinds to the start and resumes,
        // so a tap during playback does nothing.
        replayButton.setOnClickListener(listener -> {
          if (exoPlayer != null && !exoPlayer.isPlaying()){
            exoPlayer.seekTo(0L);
            exoPlayer.setPlayWhenReady(true);
          }
        }); 
        // The dialog built in onCreate stays up until the steps arrive or fail, and
        // onPlayerStateChanged may also close it when media becomes ready.
        progressDialog.show();
    	// Example: lesson 12 gives the convo steps URL followed by "/12".
    	String lessonStepsUrl = ServerURL.getConvoStepsURL(context) + "/" + lessonID;
    	UkataLogger.i("conversation url is: " + lessonStepsUrl);
        // The response must be a JSON array of step objects. Each object needs text, media_path,
        // type, lesson_id and id, or the whole list fails and the toast below is shown. A view
        // built again fetches the steps again, so they replace those already in allSteps.
        StringRequest request = new StringRequest(Request.Method.GET, lessonStepsUrl, (String res) -> {
          try {
            JSONArray ja = new JSONArray(res);
            UkataLogger.e("resonse is");
            UkataLogger.e(res);
            allSteps.clear();
            for (int i = 0 ; i < ja.length(); i++){
              JSONObject jo = ja.getJSONObject(i);
              allSteps.add(new Step(jo.getString("text"), jo.getString("media_path"), jo.getString("type"), jo.getInt("lesson_id"), jo.getInt("id")));
            }
            // This shows the step at currentStepIndex, 0 on the first load and the step left
            // when the view is built again. With an empty array it shows the "No more steps" toast.
            displayContent();
            displayPreviousResult();
            progressDialog.dismiss();
          } catch (Exception e){
            e.printStackTrace();
            Commons.showToast(context, "Cannot get the lesson content, please contact the developer", Commons.ToastType.INFO, 3000);
            if (progressDialog != null && progressDialog.isShowing())
              progressDialog.dismiss();
          }
        }, (VolleyError e) -> {
          Commons.showToast(context, "Cannot get the lesson content, please contact the developer", Commons.ToastType.INFO, 3000);
            if (progressDialog != null && progressDialog.isShowing())
              progressDialog.dismiss();
        });

        requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(request);
        recognitionButton.setOnClickListener((View v) -> {
          // Without a network connection or a recognition service, a dialog offering to install
          // one is shown instead of starting recognition.
          if (!Commons.isConnected(getContext()) || !Commons.isRecognizerAvailable(getContext())){
            new InstallGoogleDialog().show(getFragmentManager(), "dialog");
            return;
          }
          
          // Asks for free-form US English recognition; the reply arrives in onActivityResult under
          // REQUEST_CODE.
          Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
          i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
          i.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"en-US");
          startActivityForResult(i, REQUEST_CODE);
        });

            playRecordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles between starting and stopping playback of the current
                    // step's recording, following isPlayingRecording.
                    if (!isPlayingRecording){
                        startPlayingRecordedAudio();
                    } else {
                        stopPlayingRecordedAudio();
                    }
                }
            });

      recordButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The recorder itself reports whether it is recording, so the same button starts and
            // stops.
            if (!audioRecorder.isRecording())
                startRecording();
            else
                stopRecording();
        }
      });

            // Only "prev" and "next" are passed; navigateSteps checks the bounds before moving.
            prevButton.setOnClickListener((listener) -> navigateSteps("prev"));
            nextButton.setOnClickListener((listener) -> navigateSteps("next"));



        return view;
    }

    private TextView stepIndicator;
    private ArrayList<Step> allSteps = new ArrayList<>();
    private int currentStepIndex = 0;

    /**
     * startRecording returns right after calling this, so once the rights are granted the record
     * button must be tapped again.
     */
    private void askForVoiceRecord(){
        requestPermissions(new String[]{
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_RECORD_AUDIO_PERMISSION);
    }

    /**
     * Every content view is hidden first so nothing from the previous step stays on screen, and
     * only the views for the new step's type are shown again. A type other than text, video or
     * practice leaves all of them hidden.
     */
    private void displayContent(){
        stepTextContent.setVisibility(View.GONE);
        playerContainer.setVisibility(View.GONE);
        practiceButtons.setVisibility(View.GONE);
        practiceTextTV.setVisibility(View.GONE);
        pastResultTV.setVisibility(View.GONE);
        try {
            currentStep = allSteps.get(currentStepIndex);
        }  catch (IndexOutOfBoundsException e){
            Commons.showToast(context, "No more steps", Commons.ToastType.INFO, 3000);
            return;
        }

        String type = currentStep.type;
        
        if (type.equals("text")){
            stepTextContent.setText(currentStep.text);
            stepTextContent.setVisibility(View.VISIBLE);
        } else if (type.equals("video") || type.equals("practice")){
            playerContainer.setVisibility(View.VISIBLE);
		// Video and practice steps both play mediaPath. The player and the dialog are passed
		// along, and onPlayerStateChanged closes the dialog once the player is ready.
		digitalOcean.playFutureMedia(currentStep.mediaPath, exoPlayer, progressDialog, (Launcher)getActivity());
            
            if (type.equals("practice")){
                practiceTextTV.setText(currentStep.text);
                practiceButtons.setVisibility(View.VISIBLE);
                practiceTextTV.setVisibility(View.VISIBLE);
            }
        }
    }

    public void navigateSteps(String direction){
        // Example: with 3 steps, "next" at index 2 or "prev" at index 0 shows the toast and leaves
        // the index unchanged.
        if (direction.equals("next") && currentStepIndex == allSteps.size() - 1 ||
            direction.equals("prev") && currentStepIndex == 0) {
            Commons.showToast(context, "No more steps", Commons.ToastType.INFO, 3000);
            return;
        }
		
		// Media of the step being left is stopped so it does not keep playing under the new step.
		if (exoPlayer != null && (exoPlayer.isLoading() || exoPlayer.isPlaying()))
		exoPlayer.stop();
        
        currentStepIndex += direction.equals("next") ? 1 : -1;
        displayContent();
        try {
            displayPreviousResult();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only practice steps change pastResultTV, which displayContent has already hidden for the new
     * step.
     */
    private void displayPreviousResult() throws UnsupportedEncodingException {
      if (currentStep == null)
        return;

      if (currentStep.type.equals("practice")){
        // The text is URL-encoded here just as onActivityResult encodes it when saving, so lookup
        // and insert use the same key.
        int result = DBCore.getDBCoreInstance(context).getGeneralPracticeLatestResult(URLEncoder.encode(currentStep.text, "UTF-8"), lessonID,"convo");
        if (result == 1){
            pastResultTV.setText(getResources().getString(R.string.convo_past_result_correct));
            pastResultTV.setTextColor(getResources().getColor(R.color.dark_green));
        }
        else if (result == 0){
            pastResultTV.setText(getResources().getString(R.string.convo_past_result_failed));
            pastResultTV.setTextColor(getResources().getColor(R.color.bright_red));
        }

        // 2 means there is no previous result to show
        if (result == 2){
          pastResultTV.setVisibility(View.GONE);
        } else {
          // A value other than 0, 1 or 2 shows the view with whatever text it held before.
          pastResultTV.setVisibility(View.VISIBLE);
        }
      }
    }

	//***** voice recording section

    private void startRecording() {
        if (currentStep == null){
          Commons.showToast(context, "Your current step is null, which is weird. Please contact the developer", Commons.ToastType.INFO, 3000);
          return;
        }

        if (!Commons.canRecord(context)){
            askForVoiceRecord();
            return;
        }

        // Example: a media path "convo/3/hello.mp4" gives "convo_3_hello.mp4.3gp".
        // startPlayingRecordedAudio builds the same name, so it finds each step's recording again.
        String audioFileName = currentStep.mediaPath.replace("/", "_") + ".3gp";
        String recordFile = getTempAudioPath(audioFileName);

        // If the storage folder is unavailable, getTempAudioPath returns null after its toast, and
        // nothing is recorded.
        if (recordFile == null)
          return;
        recordFileLocation = recordFile;
        audioRecorder.setAudioSavePath(recordFile);
        Commons.showToast(context, "Start recording");
        audioRecorder.startRecording();

        // The stop icon appears only if the recorder actually started.
        if (audioRecorder.isRecording())
          recordButton.setImageResource(R.drawable.ic_color_stop_button);
    }

    private void stopRecording() {
        audioRecorder.stopRecording();

        recordButton.setImageResource(R.drawable.ic_color_tape_recorder);
        Commons.showToast(context, "Done recording. Click the play button to hear your recording");
    }

    private void startPlayingRecordedAudio() {
        if (currentStep == null)
          return;

        String audioFileName = currentStep.mediaPath.replace("/", "_") + ".3gp";
        String recordedFile = getTempAudioPath(audioFileName);
        
        if (recordedFile == null){
          Commons.showToast(context, "Could not create the folder to store your recordings. Please grant the app the rights to write to your SD card", Commons.ToastType.WARNING, 5000);
          return;
        }

        File f = new File(recordedFile);
        // A missing file means this step has no recording at this path yet.
        if (!f.exists()){
          Commons.showToast(context, "You haven't recorded for this item. Please click on the record button to start", Commons.ToastType.INFO, 2000);
          return;
        }

        try {
          // If opening fails, the error is only printed and the button state stays as it was,
          // because playRecordedAudio flips it only after prepare succeeds.
          playRecordedAudio(recordedFile);
        } catch (Exception e){
          e.printStackTrace();
        }
    }

    /**
     * Appends the name directly to the folder string from Commons, so that string supplies any
     * trailing separator; returns null after a warning when no folder is available.
     */
    private String getTempAudioPath(String filename){
      String locationString = Commons.getAudioRecordingLocation(getContext());
      if (locationString == null){
        Commons.showToast(context, "Cannot create record file. ", Commons.ToastType.WARNING, 3000);
        return null;
      }

      return locationString + filename;
    }

    /**
     * prepare() is synchronous, but its prepared event comes through this thread's looper after
     * this method returns, so the listener attached below is called and starts playback.
     */
    public void playRecordedAudio(String recordedFilename) throws IOException {
        recorderPlayer = new MediaPlayer();
        try {
          recorderPlayer.setDataSource(recordedFilename);
          recorderPlayer.prepare();
        } catch (IOException e) {
          // An unreadable recording: the new player is released before the caller reports it.
          recorderPlayer.release();
          recorderPlayer = null;
          throw e;
        }
        recorderPlayer.setOnPreparedListener((MediaPlayer mps) -> mps.start());
        // When playback ends on its own, the player is released and the button returns to the play
        // icon.
        recorderPlayer.setOnCompletionListener((MediaPlayer mpp) -> stopPlayingRecordedAudio());

        // Becomes true here; stopPlayingRecordedAudio flips it back.
        isPlayingRecording = !isPlayingRecording;
        playRecordButton.setImageResource(R.drawable.ic_color_stop_button);
    }

    private void stopPlayingRecordedAudio() {
        // Called from the play button or on completion; the player is released and cleared so the
        // next playback builds a new one.
        recorderPlayer.release();
        recorderPlayer = null;

        isPlayingRecording = !isPlayingRecording;
        playRecordButton.setImageResource(R.drawable.ic_color_play_button);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful replies to the speech request are handled; a cancelled request stores
        // nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first candidate is taken as what was said.
            String result = thingsYouSaid.get(0);
            UkataLogger.e("User spoke is: " + result );
            UkataLogger.e(currentStep.text);
            try {
                // The step text is URL-decoded before comparing, and both sides go through
                // Commons.simplifiedString, so the answer counts as correct only when the
                // simplified forms are equal.
                boolean correctAnswer = Commons.simplifiedString(result).equals(Commons.simplifiedString(URLDecoder.decode(currentStep.text, "UTF-8"))) ;
                if (correctAnswer){
                    Commons.showToast(context, "+1", Commons.ToastType.SUCCESS, 500);
                } else {
                    Commons.showToast(context, "-1", Commons.ToastType.WARNING, 500);
                }

                // The attempt is saved with 1 or 0, the recognised words and the "convo" category;
                // displayPreviousResult reads it back when the step is shown again.
                DBCore.getDBCoreInstance(context).insertSingleGeneralReportRecord(URLEncoder.encode(currentStep.text, "UTF-8"), lessonID,correctAnswer ? 1 : 0, result,"convo");
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

	//*** end voice recording section

private void prepareExoPlayer(){
		// Built from the context stored by onAttach; it starts playing as soon as media is ready.
		exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayerView.setPlayer(exoPlayer);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(this);
	}

  /**
   * One lesson step as parsed from the server response; type selects how displayContent shows it.
   */
  private class Step {
    String text;
    String mediaPath;
    int lessonID;
    int stepID;
    String type;//video, text, or practice

    Step(String txt, String mediaPath, String type, int lID, int sID){
      text = txt;
      this.mediaPath = mediaPath;
      this.type = type;
      lessonID = lID;
      stepID = sID;
    }

    @Override
    public String toString(){
      return text;
    }
  }

    @Override
    public void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState); 
        // onCreate runs after onAttach, so context is already set for the helpers and the dialog
        // made here.
        if (getArguments() != null) {
            lessonID = getArguments().getInt("lessonID");
          }
            audioRecorder = new AudioRecorder();
        
        digitalOcean = new DigitalOcean(context);

        progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Loading content...");
    }
	
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState){
		// The same dialog serves the steps request and media loading, so whichever finishes with
		// the player ready closes it.
		if (playbackState == Player.STATE_READY)
		{
			if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
		}
	}
    
    @Override
    public void onStart(){
        super.onStart();
        // The cast fails outside a Launcher activity; the error is only printed and the title is
        // left as it is.
        try {
            ((Launcher)getActivity()).setActionBarTitle("Practice Conversation");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Each view builds its own player and request queue, so both are let go with the view.
     */
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        requestQueue.stop();
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

  @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Kept for the fragment's whole life; onCreate, onCreateView and the callbacks all read
        // this field.
        this.context = context;
    }

}
