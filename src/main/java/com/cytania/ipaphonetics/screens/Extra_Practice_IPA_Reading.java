/*
 * Runs a read-aloud drill. Each round shows the IPA transcription of a word from a random set, and
 * the learner speaks it into the platform speech recognizer. The top recognition result is
 * compared with the word after both pass through Commons.simplifiedString, and the attempt is
 * logged to IPASpeakDBCore. The outcome goes to displayHUD, which moves hearts and score and may
 * open the end-of-game dialog. Hearts live only in the text of heartCountTV, while score, the item
 * set and currentItemIndex are fields shared by the click handlers, the recognizer callback and
 * the audio task.
 */
package com.cytania.ipaphonetics.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.db.IPASpeakDBCore;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.GC;
import com.cytania.ipaphonetics.gvlibs.other.SoundFeedback;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.SinglePlayType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class Extra_Practice_IPA_Reading extends Fragment {
    Launcher launcher;
    DBCore dbc;
    /**
     * Best score, loaded from shared preferences in onCreate and written back by displayHUD
     * whenever the running score reaches or passes it.
     */
    int highScore;
    final int  MAX_HEART = 5;
    final int DEFAULT_HEART = 3;
    /**
     * Size of each random set asked of the database, both at creation and each time the Next
     * button runs past the end.
     */
    final int LIMIT = 50;
    TextView heartCountTV, currentScoreTV, highScoreTV ;
    TextView ipaTV, feedbackTV;
    Button nextBtn;
    ImageButton heartIcon, currentScoreIcon, highScoreIcon, playAudioBtn;
    ImageButton recordBtn;
    /**
     * Position in sets of the item on screen; every handler reads sets through it, so it must stay
     * below sets.size().
     */
    int currentItemIndex = 0;
    MediaPlayer mediaPlayer;
    ArrayList<SinglePlayType> sets;

    int currentScore = 0;
    /**
     * Ids of items already scored, so a repeated correct answer on the same item earns no more
     * points or hearts; resetGame leaves this set as it is.
     */
    HashSet<Integer> correctAdded = new HashSet<>();
    IPASpeakDBCore ipaSpeakDBCore;

    /**
     * Ties the recognizer launched by the record button to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 114;

    public Extra_Practice_IPA_Reading() {
    }

    /**
     * Reads the heart count back from heartCountTV, so the label is the only store of hearts. A
     * first correct answer on an item adds 5 points and, below MAX_HEART, one heart; a wrong one
     * takes a heart. Example: label 0 and a wrong answer gives -1, which opens the end dialog and
     * leaves the label at 0 until resetGame sets it to 3.
     */
    private void displayHUD(boolean isCorrect) {
        int currentVal = Integer.parseInt(heartCountTV.getText().toString());

        if (isCorrect) {
            if (!correctAdded.contains(sets.get(currentItemIndex).getId())) {
                currentScore += 5;
                correctAdded.add(sets.get(currentItemIndex).getId());
                if (currentVal < MAX_HEART) {
                    currentVal += 1;
                    changeHeartIcon(true);
                }
            }
        }  else {
            if (currentVal >= 0) {
                currentVal -= 1;
                changeHeartIcon(false);
            }
        }

        if (currentVal < 0) {
            UkataLogger.i("END GAME");
            endGame();
        } else {
            // Using >= also rewrites the stored value on a tie, including 0 against 0 before any
            // points are earned.
            if (currentScore >= highScore) {
                highScore = currentScore;
                Commons.writeIntToSP(getContext(), "ipa_read_high_score", currentScore);
            }
            heartCountTV.setText(Integer.toString(currentVal));
            currentScoreTV.setText(Integer.toString(currentScore));
            highScoreTV.setText(Integer.toString(highScore));
        }
    }

    /**
     * Flashes the heart icon: onPreExecute shows the filled or broken heart on the main thread,
     * the background step waits 500 ms, and onPostExecute restores the plain heart. Overlapping
     * calls each restore the plain icon when their own wait ends.
     */
    public void changeHeartIcon(final boolean isCorrect) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                heartIcon.setBackgroundResource(R.drawable.ic_pro_heart);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (isCorrect) {
                    heartIcon.setBackgroundResource(R.drawable.ic_pro_heart_filled);
                } else {
                    heartIcon.setBackgroundResource(R.drawable.ic_pro_heart_broken);
                }
            }
        }.execute();
    }

    /**
     * Offers a single OK button, whose handler restarts the game through resetGame before closing
     * the dialog.
     */
    public void endGame() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Out of heart!");
        builder.setMessage("There isn't any heart left. Play again?");

        builder.setPositiveButton("OK",(dialog, which) -> {
            resetGame();
            dialog.dismiss();
        });

        builder.show();
    }

    public void loadAudioFromServer() {
        // The task is given the current item's file name; playback itself happens in
        // playDownloadedAudio once the task finishes.
        new PlayPronunciation(sets.get(currentItemIndex).getFileName()).execute();
    }

    /**
     * Shows only the IPA; the word to be spoken is read again from sets when the recognizer result
     * comes back.
     */
    public void loadItem() {
        SinglePlayType current = sets.get(currentItemIndex);
        ipaTV.setText(current.getIpa());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the request made by the record button is handled; a
        // cancelled or failed recognition changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // get a string list which stores the result
            ArrayList<String> voice_results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);

            // Only the first, most likely recognition result is judged, and both sides are
            // simplified so the comparison ignores whatever Commons.simplifiedString removes.
            String userSpoke = Commons.simplifiedString(voice_results.get(0));
            String shouldBe = Commons.simplifiedString(sets.get(currentItemIndex).getWord());
            if (userSpoke.equals(shouldBe)) {
                // The raw spoken text is stored under the item id with 1 for a match or 0
                // otherwise.
                ipaSpeakDBCore.recordResult(sets.get(currentItemIndex).getId(), 1, voice_results.get(0));
                Commons.showToast(getContext(), "Great!");
                SoundFeedback.playDing();
                displayHUD(true);
            } else {
                ipaSpeakDBCore.recordResult(sets.get(currentItemIndex).getId(), 0, voice_results.get(0));
                Commons.showToast(getContext(), "Incorrect!");
                displayHUD(false);
                SoundFeedback.playBroken();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onStart, which sets the action bar title; the host activity must be a Launcher
        // or this cast throws.
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundFeedback.setContext(getContext());
        ipaSpeakDBCore = new IPASpeakDBCore(getActivity());
        // The first set is fetched before any view exists so onCreateView can show item 0 at once;
        // an empty set would make that first lookup throw.
        sets = ipaSpeakDBCore.getRandomSet(LIMIT);
        dbc = DBCore.getDBCoreInstance(getContext());
        highScore = Commons.getIntFromSP(getContext(), "ipa_read_high_score", 0);
        // One player is reused for every playback and released in onDestroy.
        mediaPlayer = new MediaPlayer();
        SoundFeedback.setContext(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.screen_ipa_read, null, false);

        heartCountTV = rootView.findViewById(R.id.heartCount);
        currentScoreTV = rootView.findViewById(R.id.currentScore);
        highScoreTV = rootView.findViewById(R.id.highScore);
        ipaTV = rootView.findViewById(R.id.ipaSymbols);
        feedbackTV = rootView.findViewById(R.id.feedbackTextView);

        highScoreTV.setText(Integer.toString(highScore));

        heartIcon = rootView.findViewById(R.id.heartIcon);
        currentScoreIcon = rootView.findViewById(R.id.currentScoreIcon);
        highScoreIcon = rootView.findViewById(R.id.highScoreIcon);
        recordBtn = rootView.findViewById(R.id.recordButton);
        playAudioBtn = rootView.findViewById(R.id.speakButton);
        nextBtn = rootView.findViewById(R.id.nextItem);

        playAudioBtn.setOnClickListener(view -> {
            loadAudioFromServer();
        });

        recordBtn.setOnClickListener(view -> {
            // The recognizer is launched only when the device is online and a recognizer is
            // available; otherwise a tap does nothing.
            if (Commons.isConnected(getActivity()) && Commons.isRecognizerAvailable(getActivity())) {
                // Intent to start speech recognizer activity
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Advances one item and, past the last, starts over at 0 with a fresh random set; with 50
        // items, index 49 becomes 50 and wraps.
        nextBtn.setOnClickListener((v) -> {
            currentItemIndex += 1;
            if (currentItemIndex >= sets.size()) {
                currentItemIndex = 0;
                sets = ipaSpeakDBCore.getRandomSet(LIMIT);
            }
            loadItem();
        });

        loadItem();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        launcher.setActionBarTitle("IPA Reading");
    }

    /**
     * Holds the trimmed file name of the item that was current when the task was created.
     */
    private class PlayPronunciation extends AsyncTask<Void, Void, Void> {
        String queryWord;
        public PlayPronunciation(String word) {
            queryWord = word.trim();
        }

        /**
         * Resets the shared player on the main thread, where it is also played, so it can take a
         * new data source.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        /**
         * The existence check's result is discarded, and playback is attempted either way.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            String fileName = queryWord.trim().toLowerCase() + ".mp3";
            String filePath = GC.PLAY_TYPE_AUDIO_FOLDER + "/" + fileName;
            try {
                new File(filePath).exists();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            playDownloadedAudio();
        }
    }

    /**
     * Builds the path from the item current at this moment, not from the task's stored name. Any
     * failure to load or start is printed and dropped, so a missing file plays nothing.
     */
    public void playDownloadedAudio() {
        try {
            mediaPlayer.setDataSource(GC.PLAY_TYPE_AUDIO_FOLDER + "/" + sets.get(currentItemIndex).getFileName() + ".mp3");
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores hearts to DEFAULT_HEART and zeroes the score label; the high score and correctAdded
     * are kept.
     */
    public void resetGame() {
        currentScore = 0;
        heartCountTV.setText(Integer.toString(DEFAULT_HEART));
        currentScoreTV.setText(Integer.toString(0));
    }
}
