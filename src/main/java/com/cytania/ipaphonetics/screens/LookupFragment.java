/*
 * Quick-lookup dialog for a typed word: as the user types, it fills an autocomplete list from
 * IPADBCore suggestions. The speak button shows the word's stored pronunciations and plays its
 * audio. The record button starts speech recognition, and the result arrives as a
 * SpeechResultEvent through EventBus and is compared with the typed word. The MediaPlayer and
 * Speaker are created by LoadResources on each start and released on destroy. The event
 * subscription runs only between onStart and onStop.
 */
package com.cytania.ipaphonetics.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.IPADBCore;
import com.cytania.ipaphonetics.gvlibs.helpers.SRHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.events.SpeechResultEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.Speaker;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookupFragment extends DialogFragment implements View.OnClickListener {
    AutoCompleteTextView queryTextView;
    TextView pronunciationText;
    TextView audioStatusTextView;
    ImageButton recordButton, speakButton;

    /**
     * Replaced on each onStart by LoadResources and used by PlayPronunciation for the audio file;
     * the Speaker is the spoken fallback when the audio cannot be played.
     */
    MediaPlayer mediaPlayer;
    Speaker speaker;

    /**
     * Holds the latest suggestion list built on the main thread; the adapter is then refilled from
     * it.
     */
    ArrayList<String> suggestedWords = new ArrayList<>();
    ArrayAdapter<String> suggestAdapter;
    IPADBCore ipaDBCore;

    Launcher launcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must be set before onCreate, which reads the IPA database from it; onAttach always runs
        // before onCreate, so that order holds.
        launcher = (Launcher) getActivity();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialogRecorder) {
            // The trimmed typed text is passed as the expected word; the recognition result comes
            // back later through onSpeechResultComplete, not as a return value.
            SRHelper.invokeSpeechRecognition(launcher, queryTextView.getText().toString().trim());
        } else if (view.getId() == R.id.dialogSpeaker) {
            // The pronunciation text is updated at once, on the main thread, before the audio task
            // starts.
            lookupWord();
            audioStatusTextView.setTextColor(Color.parseColor("#606060"));
            audioStatusTextView.setText(R.string.loading_audio);
            try {
                // The catch covers only failures to start the task; errors inside the task are
                // handled by its own fallback to the speaker.
                new PlayPronunciation(queryTextView.getText().toString()).execute();
            } catch (Exception e) {
                Commons.showToast(launcher, "Something wrong, please try again.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ipaDBCore = launcher.getIpadbCore();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_lookup, null, false);

        queryTextView = view.findViewById(R.id.lookupText);
        pronunciationText = view.findViewById(R.id.pronunciationText);

        audioStatusTextView = view.findViewById(R.id.mediaPlayerStatus);
        recordButton = view.findViewById(R.id.dialogRecorder);
        speakButton = view.findViewById(R.id.dialogSpeaker);

        recordButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        // Choosing a suggestion puts it into the text field, and the lookup then shows the
        // pronunciation of that new text.
        queryTextView.setOnItemClickListener((adapterView, view1, i, l) -> {
            lookupWord();
        });

        suggestAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, new ArrayList<String>());
        queryTextView.setAdapter(suggestAdapter);
        queryTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A new task runs on every keystroke. Each fills its own list in doInBackground;
                // suggestedWords, like the adapter, is touched only on the main thread.
                new AsyncTask<String, Void, Void>() {
                    String query;
                    ArrayList<String> words = new ArrayList<>();

                    @Override
                    protected void onPreExecute() {
                        suggestedWords.clear();
                    }

                    @Override
                    protected Void doInBackground(String... params) {
                        query = params[0];
                        // The typed text is always the first entry, so it stays in the list even
                        // when the database has no suggestions or the query fails.
                        words.add(params[0]);

                        ipaDBCore = launcher.getIpadbCore();
                        try {
                            words.addAll(ipaDBCore.getWordSuggestions(params[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        suggestedWords.clear();
                        suggestedWords.addAll(words);
                        suggestAdapter.clear();
                        suggestAdapter.addAll(suggestedWords);
                        suggestAdapter.notifyDataSetChanged();

                        // The adapter's filter is run with the query that produced this list, so
                        // only entries matching that text are shown in the dropdown.
                        suggestAdapter.getFilter().filter(query, null);
                    }
                }.execute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        builder.setTitle("Quick lookup");
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null)
            this.mediaPlayer.release();

        if (this.speaker != null)
            this.speaker.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeechResultComplete(SpeechResultEvent event) {
        // Only the typed text is lowercased and trimmed here; the spoken result goes to
        // simplifiedString as received, so any further normalising is up to that method.
        String simplifiedInput = Commons.simplifiedString(queryTextView.getText().toString().toLowerCase().trim());
        String simplifiedSpokenResult = Commons.simplifiedString(event.getUserSpoke());
        if (simplifiedInput.equals(simplifiedSpokenResult)) {
            audioStatusTextView.setTextColor(Color.parseColor("#1198f6"));
            audioStatusTextView.setText("awesome! you got that right!");
        } else {
            audioStatusTextView.setTextColor(Color.parseColor("#ff381d"));
            audioStatusTextView.setText("you spoke " + '"' + event.getUserSpoke() + "\"" + ". Try again!");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is paired with the unregister in onStop, so speech results are handled
        // only while the dialog is started.
        EventBus.getDefault().register(this);
        new LoadResources().execute();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Plays the recorded pronunciation for the word when the audio server returns status 200. On
     * any other status, or on any exception, the Speaker says the word instead.
     */
    private class PlayPronunciation extends AsyncTask<Void, Void, Void> {
        String queryWord;

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            audioStatusTextView.setText("");
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The player is reset before a new data source is set, because a player left
                // prepared or playing from a previous tap cannot take a new source.
                mediaPlayer.reset();
                speaker.stop();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                String audioURLTemplate = "https://ssl.gstatic.com/dictionary/static/sounds/oxford/WORD_HERE--_us_1.mp3";
                // The word is lowercased and trimmed again before it goes into the URL; for
                // example, " Hello" becomes "hello".
                String audioURL = audioURLTemplate.replace("WORD_HERE", queryWord.trim().toLowerCase());

                UkataLogger.e(audioURL);
                URL url = new URL(audioURL);
                HttpURLConnection huc = (HttpURLConnection) url.openConnection();

                // The response code is checked first, so a missing file leads to speech instead of
                // a failed prepare.
                if (huc.getResponseCode() == 200) {
                    mediaPlayer.setDataSource(audioURL);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } else {
                    speaker.speak(queryWord);
                }
            } catch (Exception e) {
                e.printStackTrace();
                speaker.speak(queryWord);
            }

            // The listener returns false, which lets MediaPlayer go on to its completion handling
            // after an error.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> false);

            return null;
        }

        public PlayPronunciation(String query) {
            // Lowercasing and trimming happen on the calling thread, when the task is created.
            this.queryWord = query.toLowerCase().trim();
        }
    }

    class LoadResources extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UkataLogger.i("start loading");
            // The hint tells the user that the player and speaker are still being set up;
            // onPostExecute puts the normal hint back.
            queryTextView.setHint("Please wait...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on each onStart: the player and speaker of the previous start are let go first.
            if (mediaPlayer != null)
                mediaPlayer.release();
            if (speaker != null)
                speaker.shutdown();
            mediaPlayer = new MediaPlayer();
            speaker = new Speaker(launcher);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            queryTextView.setHint("Enter your word here");
            UkataLogger.i("end loading");
        }
    }

    private void lookupWord() {
        String queryText = queryTextView.getText().toString();

        if (ipaDBCore == null) {
            ipaDBCore = launcher.getIpadbCore();
        }

        // The query is trimmed and lowercased to match the form in which the database is searched;
        // an empty result shows "not found!".
        ArrayList<String> pList = ipaDBCore.getPronunciation(queryText.trim().toLowerCase());

        if (pList.size() > 0) {
            String pString = "";
            // Entries are joined with " | ", with no separator after the last one; for example,
            // ["a", "b"] gives "a | b".
            for (int i = 0; i < pList.size(); i++) {
                if (i == pList.size() - 1) {
                    pString += pList.get(i);
                } else {
                    pString += pList.get(i) + " | ";
                }
            }

            if(pString.contains(",")){
                // Commas inside entries become spaces; for example, "a | b,c" is shown as "a | b
                // c".
                pString = pString.replace(",", " ");
            }

            // The joined text is parsed as HTML, so any markup in the stored pronunciations is
            // rendered, not shown as plain text.
            pronunciationText.setText(Html.fromHtml(pString));

        } else {
            pronunciationText.setText("not found!");
        }
    }

}
