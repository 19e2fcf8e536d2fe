/*
 * Runs a tile-building drill: the IPA of a word from a random set is split by IPASplitter into
 * tappable TextView tiles in one FlowLayout, and tapping moves a tile between that pool and the
 * answer row. Checking joins the answer tiles, strips length and stress marks from both sides and
 * compares them. It then updates hearts and score through displayHUD, records the attempt in
 * IPATypeDBCore and reveals the expected IPA. Next clears both rows, advances currentItemIndex and
 * builds the next item's tiles, which also starts its pronunciation. The rows' children, the heart
 * label, and the set with its index are the state every handler reads.
 */
package com.cytania.ipaphonetics.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.cytania.ipaphonetics.db.IPATypeDBCore;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.GC;
import com.cytania.ipaphonetics.gvlibs.other.SoundFeedback;
import com.cytania.ipaphonetics.gvlibs.other.Speaker;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.IPASplitter;
import com.cytania.ipaphonetics.ipaClass.SinglePlayType;
import com.wefika.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class Extra_Practice_IPA_Typing extends Fragment {
    FlowLayout userSubmitIPA, availableIPA;
    Button checkAnswerBtn, nextItemBtn;
    TextView loadingMessage, answer;
    ImageButton videoPlayBtn, audioPlayBtn;
    TextView heartCountTV, currentScoreTV, highScoreTV;
    ImageButton heartIcon, currentScoreIcon, highScoreIcon;
    Launcher launcher;

    int highScore;

    /**
     * Cap that a correct answer can raise hearts to; resetGame puts them back at DEFAULT_HEART.
     */
    final int  MAX_HEART = 50;
    final int DEFAULT_HEART = 30;

    ArrayList<SinglePlayType> sets;

    IPATypeDBCore ipaTypeDB;

    MediaPlayer mediaPlayer;
    int currentItemIndex = 0;

    /**
     * Ids of items already scored; a second correct answer on the same item gives neither points
     * nor a heart, and resetGame does not clear it.
     */
    HashSet<Integer> correctAdded = new HashSet<>();
    int currentScore = 0;
    DBCore dbc;

    /**
     * Text-to-speech fallback used by PlayPronunciation when an item's mp3 is absent; shut down in
     * onDestroy.
     */
    Speaker speaker;

    public static final int LIMIT = 50;

    /**
     * Hearts are parsed back from heartCountTV, so the label is their only store. Example: label
     * 30 and a first correct answer on a new item gives 31 hearts and 5 more points; at label 0 a
     * wrong answer yields -1, which opens the end dialog without updating any label.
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
            // The score is saved under a key of its own for this drill; with >= a tie rewrites the
            // same value.
            if (currentScore >= highScore) {
                highScore = currentScore;
                Commons.writeIntToSP(getContext(), "ipa_type_high_score", highScore);
            }
            heartCountTV.setText(Integer.toString(currentVal));
            currentScoreTV.setText(Integer.toString(currentScore));
            highScoreTV.setText(Integer.toString(highScore));
        }
    }

    /**
     * Flashes the heart: the filled or broken icon is set on the main thread, the background step
     * waits 500 ms, then the plain heart returns.
     */
    public void changeHeartIcon(final boolean isCorrect) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(500);
                } catch (Exception ignored) { }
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
     * The single OK button restarts play through resetGame before the dialog closes.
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

    /**
     * Removes the length mark and the secondary and primary stress marks, so answers are compared
     * on the other symbols only; for example "ˈkæt" becomes "kæt".
     */
    public String filterIPA(String ipa) {
        return ipa.replace("ː", "").replace("ˌ", "").replace("ˈ", "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaPlayer = new MediaPlayer();
        speaker = new Speaker(getActivity());
        dbc = DBCore.getDBCoreInstance(getContext());
        highScore = Commons.getIntFromSP(getContext(), "ipa_type_high_score", 0);
        SoundFeedback.setContext(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_play_type, null, false);
        userSubmitIPA = rootView.findViewById(R.id.userSubmitIPA);
        availableIPA = rootView.findViewById(R.id.availableIPA);

        checkAnswerBtn = rootView.findViewById(R.id.checkAnswer);
        nextItemBtn = rootView.findViewById(R.id.nextItem);
        loadingMessage = rootView.findViewById(R.id.loadingMessage);
        videoPlayBtn = rootView.findViewById(R.id.videoPlayBtn);
        audioPlayBtn = rootView.findViewById(R.id.audioPlayBtn);
        audioPlayBtn.setOnClickListener(view -> {
            loadAudioFromServer();
        });
        answer = rootView.findViewById(R.id.answer);
        heartCountTV = rootView.findViewById(R.id.heartCount);
        currentScoreTV = rootView.findViewById(R.id.currentScore);
        highScoreTV = rootView.findViewById(R.id.highScore);

        heartIcon = rootView.findViewById(R.id.heartIcon);
        currentScoreIcon = rootView.findViewById(R.id.currentScoreIcon);
        highScoreIcon = rootView.findViewById(R.id.highScoreIcon);

        highScoreTV.setText(Integer.toString(highScore));
        // A view made again on return from the back stack gets a new helper; the last one is closed.
        if (ipaTypeDB != null)
            ipaTypeDB.close();
        ipaTypeDB = new IPATypeDBCore(getActivity());
        sets = ipaTypeDB.getRandomSet(LIMIT);
        // Runs before the first initIPATextView, which splits the item's IPA into tiles.
        IPASplitter.init();
        // currentItemIndex is not reset here, so a view made again keeps its old position in the
        // newly fetched set.
        initIPATextView(sets.get(currentItemIndex).getIpa());

        // The HUD and saveScore read the answer row before Next clears it, and the buttons then
        // swap so each item is checked only once.
        checkAnswerBtn.setOnClickListener(view -> {
            if (isCorrectAnswer()) {
                Commons.showToast(getActivity(), "Great!");
                displayHUD(true);
                SoundFeedback.playDing();
            } else {
                Commons.showToast(getActivity(), "It was something else");
                displayHUD(false);
                SoundFeedback.playBroken();
            }
            saveScore();


            checkAnswerBtn.setVisibility(View.GONE);
            nextItemBtn.setVisibility(View.VISIBLE);
            showAnswer();
        });

        // Puts the screen back into its checking state for the new item; loadNextItem does the
        // advancing and wrapping.
        nextItemBtn.setOnClickListener(view -> {
            nextItemBtn.setVisibility(View.GONE);
            checkAnswerBtn.setVisibility(View.VISIBLE);
            hideAnswer();
            if (currentItemIndex >= sets.size()) {
                sets = ipaTypeDB.getRandomSet(LIMIT);
                currentItemIndex = 0;
            }
            loadNextItem();
        });

        return rootView;
    }

    /**
     * Joins the text of the answer row's TextView children in on-screen order. That is the order
     * they were tapped in, since each moved tile is appended at the end.
     */
    public String getUserTyped() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userSubmitIPA.getChildCount(); i++) {
            if (userSubmitIPA.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) userSubmitIPA.getChildAt(i);
                builder.append(textView.getText().toString());
            }
        }
        return builder.toString();
    }

    public void hideAnswer() {
        answer.setText("");
    }

    /**
     * Both rows are emptied first because initIPATextView only adds tiles. At the last index the
     * set is replaced and the index goes to 0; with 50 items, index 49 wraps while index 10
     * becomes 11.
     */
    public void loadNextItem() {
        userSubmitIPA.removeAllViews();
        availableIPA.removeAllViews();
        if (currentItemIndex >= sets.size() - 1) {
            currentItemIndex = 0;
            sets = ipaTypeDB.getRandomSet(LIMIT);
        } else {
            currentItemIndex += 1;
        }
        UkataLogger.i("Current ipa: " + sets.get(currentItemIndex).getIpa());
        initIPATextView(sets.get(currentItemIndex).getIpa());
    }



    public void playVideo() {
        return;
    }

    /**
     * Closes the database helper, frees the player and shuts down the speaker, each made in
     * onCreate or onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ipaTypeDB.close();
        mediaPlayer.release();
        speaker.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        launcher.setActionBarTitle("IPA Typing");
    }

    /**
     * This method will init start ipa texts
     */
    public void initIPATextView(String ipa) {
        UkataLogger.i("IPA is: " + sets.get(currentItemIndex).getIpa());
        UkataLogger.i("Word is: " + sets.get(currentItemIndex).getWord());
        UkataLogger.i("Word is: " + sets.get(currentItemIndex).getFileName());
        // Pronunciation starts as its own task, so the tiles appear without waiting for audio. The
        // loop only appends, so callers must empty availableIPA first, and resetOnClickListener
        // then gives each new tile its tap handler.
        loadAudioFromServer();
        for (TextView textView: IPASplitter.splitter(ipa, getActivity())) {
            availableIPA.addView(textView);
        }


        resetOnClickListener();
    }

    /**
     * After filterIPA on both sides the match is exact, so a missing, extra or misplaced tile
     * fails.
     */
    public boolean isCorrectAnswer() {
        String userTyped = filterIPA(getUserTyped());
        String correctAnswer = filterIPA(sets.get(currentItemIndex).getIpa().replace("ː", ""));

        return userTyped.equals(correctAnswer);
    }

    /**
     * A moved tile is a new view from IPASplitter.stylingTextView, green in the answer row and red
     * back in the pool, appended at the end of its new row with no handler of its own. So after
     * each move every child of both rows is given a handler again.
     */
    public void resetOnClickListener() {
        for (int i = 0; i < availableIPA.getChildCount(); i++) {
            if (availableIPA.getChildAt(i) instanceof TextView) {
                availableIPA.getChildAt(i).setOnClickListener(view -> {
                    availableIPA.removeView(view);
                    userSubmitIPA.addView(IPASplitter.stylingTextView(((TextView) view).getText().toString(), getActivity(), "#23CF5F"));
                    resetOnClickListener();
                    UkataLogger.i("is correct? " + isCorrectAnswer());
                });
            }
        }

        for (int i = 0; i < userSubmitIPA.getChildCount(); i++) {
            if (userSubmitIPA.getChildAt(i) instanceof TextView) {
                userSubmitIPA.getChildAt(i).setOnClickListener(view -> {
                    userSubmitIPA.removeView(view);
                    availableIPA.addView(IPASplitter.stylingTextView(((TextView) view).getText().toString(), getActivity(), "#F25F55"));
                    resetOnClickListener();
                    UkataLogger.i("is correct? " + isCorrectAnswer());
                });
            }
        }
    }

    /**
     * Runs after displayHUD and before Next clears the rows, so it records the same answer that
     * was judged, with 1 or 0 and the joined tile text.
     */
    public void saveScore() {
        UkataLogger.i("Score saved!");
        ipaTypeDB.recordResult(sets.get(currentItemIndex).getId(), isCorrectAnswer() ? 1 : 0, getUserTyped());
    }

    /**
     * Shows the item's full IPA, stress and length marks included, unlike the filtered comparison.
     */
    public void showAnswer() {
        answer.setText(sets.get(currentItemIndex).getIpa());
    }

    /**
     * Holds the trimmed file name of the item current when the task was created; the fallback word
     * and the played path are read from whichever item is current when each step runs.
     */
    private class PlayPronunciation extends AsyncTask<Void, Void, Void> {
        String queryWord;
        public PlayPronunciation(String word) {
            queryWord = word.trim();
        }

        /**
         * The shared player is reset here on the main thread, where it is also played.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading label stays up from here until onPostExecute has started playback.
            loadingMessage.setVisibility(View.VISIBLE);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        /**
         * When the audio file is absent the speaker says the word instead. Playback of the file
         * path is attempted afterwards regardless.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Stops any speech still running from an earlier item before deciding whether to speak
            // this one.
            speaker.stop();
            String fileName = queryWord.trim().toLowerCase() + ".mp3";
            String filePath = GC.PLAY_TYPE_AUDIO_FOLDER + "/" + fileName;
            if (!new File(filePath).exists()) {
                speaker.speak(sets.get(currentItemIndex).getWord());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            playDownloadedAudio();
            loadingMessage.setVisibility(View.INVISIBLE);
        }
    }

    public void loadAudioFromServer() {
        new PlayPronunciation(sets.get(currentItemIndex).getFileName()).execute();
    }

    /**
     * Any failure to set, prepare or start is printed and dropped, so a missing file plays nothing
     * and the speaker fallback is the only sound.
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
