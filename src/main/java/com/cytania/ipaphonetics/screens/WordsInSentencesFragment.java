/*
 * Fetches example sentences that contain a typed word, within a minimum and maximum word count,
 * and lists them so the user can hear each one by text-to-speech, say it for speech recognition,
 * record it and play the recording back. The search button's listener reads the three fields, asks
 * the dictionary service for examples asynchronously and installs a new ResultAdapter on the UI
 * thread. Every row shares the fragment's one AudioRecorder and writes currentScript, which
 * onSpeechResultComplete later compares with what the user said. Speech results arrive through
 * EventBus only between onStart and onStop, and onCreate relies on launcher having been set in
 * onAttach.
 */
package com.cytania.ipaphonetics.screens;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.Hashing;
import com.cytania.ipaphonetics.gvlibs.helpers.AudioRecorder;
import com.cytania.ipaphonetics.gvlibs.helpers.RecordedAudioPlayer;
import com.cytania.ipaphonetics.gvlibs.helpers.SRHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.events.SpeechResultEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.UIThreadHelper;
import com.cytania.ipaphonetics.services.DictionaryService;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordsInSentencesFragment extends Fragment implements Player.Listener {
    ProgressDialog loadingAudioDialog;
    AudioRecorder audioRecorder;
    Launcher launcher;
    Button searchButton;
    EditText searchWord;
    ListView resultsLV;
    EditText maxWordsEditText;
    EditText minWordsEditText;
    ExoPlayer exoPlayer;
    /**
     * Sentence of the row last tapped for speech or playback; the speech result handler compares
     * against it, so a result is always judged against the most recent row, not the row that was
     * on screen when speaking began.
     */
    String currentScript;
    private DictionaryService dictionaryService;
    private Map<String, String> s3CacheMap = new HashMap<>();
    /**
     * Replaced by a new ResultAdapter on every successful search.
     */
    ArrayAdapter<String> adapter;
    /**
     * The record button of the row whose recording audioRecorder holds.
     */
    ImageView recordingButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that is not a Launcher makes this cast throw ClassCastException during
        // attach.
        launcher = (Launcher) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is discarded; the play button makes the same call while
        // isTtsInitialized is false, so the engine is requested here, ahead of the first tap.
        launcher.getTextToSpeech();
        dictionaryService = DictionaryService.getInstance(launcher);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent means the root's layout_* attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.words_in_sentences, null, false);
        searchButton = view.findViewById(R.id.searchButton);
        searchWord = view.findViewById(R.id.searchWord);
        maxWordsEditText = view.findViewById(R.id.max_words);
        minWordsEditText = view.findViewById(R.id.min_words);
        resultsLV = view.findViewById(R.id.resultsLV);

        // Built with every view creation but released only in onDestroy; setPlayWhenReady(true)
        // makes media set on it start once buffered, and its state changes reach
        // onPlayerStateChanged.
        exoPlayer = new ExoPlayer.Builder(launcher).build();
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);
        loadingAudioDialog = new ProgressDialog(launcher);
        loadingAudioDialog.setTitle("Please wait.");
        loadingAudioDialog.setMessage("Loading audio...");
        audioRecorder = new AudioRecorder();
        // Shown defaults of 0 to 20 words; these differ from the values used when a field is
        // emptied.
        minWordsEditText.setText("0");
        maxWordsEditText.setText("20");
        searchButton.setOnClickListener(v -> {
            // Trimmed and lower-cased, so " Cat " is searched as "cat".
            String word = searchWord.getText().toString().trim().toLowerCase();
            // Used when a field is empty: an empty maximum field searches up to 100 words and an
            // empty minimum field from 0.
            int maxWords = 100;
            int minWords = 0;

            // One try covers both parses, so a bad maximum such as "abc" throws before the minimum
            // is read and leaves 100 and 0; a maximum of "20" with a minimum of "x" gives 20 and
            // 0.
            try {
                if (!maxWordsEditText.getText().toString().isEmpty()) {
                    maxWords = Integer.parseInt(maxWordsEditText.getText().toString());
                }
                if (!minWordsEditText.getText().toString().isEmpty()) {
                    minWords = Integer.parseInt(minWordsEditText.getText().toString());
                }

            } catch (NumberFormatException nfe) {
            }
            // Shown before the request; the success handler, the failure handler and the
            // empty-word catch each hide it again.
            DialogHelper.showProgressDialog(launcher, "Please wait", "Loading examples...");
            try {
                // thenAcceptAsync runs the handler on another thread (the common fork-join pool
                // when no executor is given), which is why the list is updated through
                // UIThreadHelper.
                dictionaryService.getExamples(word, minWords, maxWords, 10, null)
                        .thenAcceptAsync(examples -> {
                            UkataLogger.i("Examples", examples);
                            UIThreadHelper.runOnUIThread(() -> {
                                adapter = new ResultAdapter(launcher, 0, examples);
                                resultsLV.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                DialogHelper.hideProgressDialog(launcher);
                            });
                        })
                        .exceptionally(e -> {
                            // A failed fetch, for example without network, also closes the dialog.
                            UIThreadHelper.runOnUIThread(() -> {
                                DialogHelper.hideProgressDialog(launcher);
                                Commons.showToast(launcher, "Cannot load examples. Please try again", Commons.ToastType.WARNING);
                            });
                            // exceptionally must yield a value of the stage's type; null ends the
                            // recovered stage with no result.
                            return null;
                        });
            } catch (IllegalArgumentException e) {
                // The service rejects an empty word before any request is made.
                DialogHelper.hideProgressDialog(launcher);
                Commons.showToast(launcher, "Please type a word first", Commons.ToastType.WARNING);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls share one try, so if release throws, the message is logged and
        // shutdownTextToSpeech is not reached.
        try {
            exoPlayer.release();
            launcher.shutdownTextToSpeech();
        } catch (Exception e) {
            UkataLogger.e("Error releasing exoplayer: " + e.getMessage());
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Logs only the transition into the ready state; other states are ignored.
        if (playbackState == Player.STATE_READY) {
            System.out.println("ready!!!");
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so toasts can be shown directly; both
     * strings pass through Commons.simplifiedString, so the match is exactly as loose as that
     * normalisation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeechResultComplete(SpeechResultEvent event) {
        //check if the result is same as what speech was expected.
        if (Commons.simplifiedString(currentScript).equals(Commons.simplifiedString(event.getUserSpoke()))) {
            Commons.showToast(launcher, "Great", Commons.ToastType.SUCCESS);
        } else {
            Commons.showToast(launcher, "No", Commons.ToastType.WARNING);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, since EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        // requireActivity throws IllegalStateException if the fragment is not attached; this local
        // shadows the field.
        Launcher launcher = ((Launcher) requireActivity());
        launcher.setActionBarTitle("Words in sentences");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Binds each example sentence to a single_audio_result_item row and wires its four buttons;
     * the resource id given to the superclass is not used, because getView inflates the row
     * itself.
     */
    private class ResultAdapter extends ArrayAdapter<String> {
        Context context;
        List<String> items;

        public ResultAdapter(@NonNull Context context, int resource, List<String> items) {
            super(context, resource, items);
            this.context = context;
            this.items = items;
        }

        private void askForVoiceRecord() {
            // Only asks for the permissions; recording begins on a later tap, once
            // Commons.canRecord returns true.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 192);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String script = items.get(position);
            final String audioRecordingLocation = Commons.getAudioRecordingLocation(getContext());
            String recordingFilePath = null;
            if (audioRecordingLocation != null) {
                try {
                    // Hashing the sentence maps each sentence to one file name, so the same
                    // sentence in a later search reuses its earlier recording; when the location
                    // is null or hashing fails, the path stays null and the record and listen taps
                    // do nothing.
                    recordingFilePath = audioRecordingLocation + Hashing.md5me(script);
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    UkataLogger.e("Error hashing script: " + e.getMessage());
                }
            }
            final String capturedAudioFilePath = recordingFilePath;

            ResultItemHolder holder;
            // A new view gets a holder stored in its tag; a recycled view reuses the holder and so
            // its player.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.single_audio_result_item, parent, false);
                holder = new ResultItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ResultItemHolder) convertView.getTag();
            }
            // The row view keeps its player, so a row bound again can still stop audio it plays.
            final RecordedAudioPlayer player = holder.player;

            // Listeners are set again on every bind, so a recycled row's buttons act for its
            // current position and captured file path.
            ImageView speechButton = convertView.findViewById(R.id.speechButton);
            ImageView recordButton = convertView.findViewById(R.id.recordButton);
            ImageView playAudioButton = convertView.findViewById(R.id.playAudioButton);
            ImageView listenToYourRecordButton = convertView.findViewById(R.id.listenToYourRecordButton);

            speechButton.setOnClickListener(v -> {
                // Set before recognition starts so the result event is checked against this row's
                // sentence.
                currentScript = items.get(position);
                SRHelper.invokeSpeechRecognition(launcher, currentScript);
            });
            playAudioButton.setOnClickListener(v -> {
                currentScript = items.get(position);

                if (launcher.isTtsInitialized()) {
                    // QUEUE_FLUSH drops whatever sentence is still being spoken and starts this
                    // one.
                    launcher.getTextToSpeech().speak(currentScript, TextToSpeech.QUEUE_FLUSH, null, "tts");
                } else {
                    launcher.getTextToSpeech();

                    Toast.makeText(launcher,
                            "Please wait. TTS is initializing.",
                            Toast.LENGTH_SHORT).show();
                }
            });
            recordButton.setOnClickListener(v -> {
                // Trace: the first tap on row A starts recording into A's file, and a second tap
                // on A stops it without restarting; a tap on row B while A records stops A, resets
                // A's icon, then starts B.
                if (!Commons.canRecord(context)) {
                    askForVoiceRecord();
                } else {
                    if (capturedAudioFilePath != null) {
                        // audioRecorder is shared by all rows: a tap ends the running recording and
                        // resets its row's icon, and a tap on another row then starts its own.
                        ImageView stopped = null;
                        if (audioRecorder.isRecording()) {
                            stopped = recordingButton;
                            recordingButton.setImageResource(R.drawable.green_record_user_speak_button);
                            audioRecorder.stopRecording();
                        }
                        if (stopped != recordButton) {
                            audioRecorder.setAudioSavePath(capturedAudioFilePath);
                            audioRecorder.startRecording();
                            // The stop icon appears only if the recorder reports it actually
                            // started, but recordingButton is reassigned either way.
                            if (audioRecorder.isRecording())
                                recordButton.setImageResource(R.drawable.ic_green_media_stop_recording_pressed);
                            recordingButton = recordButton;
                        }
                    }
                }
            });

            listenToYourRecordButton.setOnClickListener(v -> {
                // Nothing happens until a recording file for this sentence exists.
                if (capturedAudioFilePath != null && new File(capturedAudioFilePath).exists()) {
                    try {
                        // The same button starts playback when the row's player is idle and stops
                        // it when playing.
                        if (!player.isPlaying()) {
                            player.setAudioFilePath(capturedAudioFilePath);
                            player.playRecordedAudio(listenToYourRecordButton, R.drawable.green_user_speak_button, R.drawable.green_stop_button);
                        } else {
                            player.stopPlayer(listenToYourRecordButton, R.drawable.green_user_speak_button);
                        }
                    } catch (IOException e) {
                        // A failure to play is only printed; no message reaches the user.
                        e.printStackTrace();
                    }
                }
            });
            // The sentence text goes through the cached holder view rather than a fresh
            // findViewById.
            holder.script.setText(script);

            return convertView;
        }

        /**
         * Caches the text views and the row's recording player; scriptView is never assigned.
         */
        class ResultItemHolder {
            TextView script;
            TextView fileName;
            TextView scriptView;
            /**
             * Created with the holder, so each row view owns one player for its whole life.
             */
            RecordedAudioPlayer player = new RecordedAudioPlayer(null);

            public ResultItemHolder(View itemView) {
                script = itemView.findViewById(R.id.script);
                fileName = itemView.findViewById(R.id.fileName);
            }
        }
    }

}
