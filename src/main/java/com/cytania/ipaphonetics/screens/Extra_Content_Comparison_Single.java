/*
 * Shows example word pairs for one pair of contrasted sounds, one pair at a time, and plays a
 * video for a tapped sound or word. The two sounds arrive as fragment arguments. onCreateView
 * turns them into a pair ID and loads that pair's examples once into comparisonData. It then
 * renders the entry at currentItemID through loadStep. The next and previous buttons move that
 * shared index, and every tap goes through playVideo after showing loadVideoPD.
 */
package com.cytania.ipaphonetics.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.ComparisonDB;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.db.VideoNameDB;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.ArrayList;

public class Extra_Content_Comparison_Single extends Fragment {

    ComparisonDB comparisonDB;
    VideoNameDB videoNameDB;
    DBCore dbc;
    MediaController mediaController;

    TextView firstSoundIPA, secondSoundIPA, firstWord, secondWord, firstWordIPA, secondWordIPA;
    LinearLayout firstWordContainer, secondWordContainer;
    VideoView wordVideo;
    Button nextBtn, prevBtn;
    ProgressDialog loadVideoPD;

    /**
     * Examples for the current pair, read by loadStep as first word, its IPA, second word and its
     * IPA at indices 0 to 3.
     */
    ArrayList<String[]> comparisonData;
    /**
     * Index of the shown example; the buttons keep it between 0 and size minus 1.
     */
    int currentItemID = 0;
    String currentVideoPath;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comparisonDB = new ComparisonDB(getContext());
        videoNameDB = new VideoNameDB(getContext());
        dbc = DBCore.getDBCoreInstance(getContext());
        mediaController = new MediaController(getContext());

        // Built once and reused for every load: each tap shows it and the size-changed callback
        // hides it.
        loadVideoPD = new ProgressDialog(getContext());
        loadVideoPD.setTitle("Please wait");
        loadVideoPD.setMessage("Loading video from server...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_extra_ipa_single_comparison, null, false);

        // The arguments Bundle must exist and carry these two keys.
        String firstSound = getArguments().getString("firstSound");
        String secondSound = getArguments().getString("secondSound");

        firstSoundIPA = v.findViewById(R.id.firstSoundIPA);
        secondSoundIPA = v.findViewById(R.id.secondSoundIPA);

        firstWord = v.findViewById(R.id.firstWord);
        secondWord = v.findViewById(R.id.secondWord);

        firstWordIPA = v.findViewById(R.id.firstWordIPA);
        secondWordIPA = v.findViewById(R.id.secondWordIPA);

        nextBtn = v.findViewById(R.id.nextBtn);
        prevBtn = v.findViewById(R.id.prevBtn);

        firstWordContainer = v.findViewById(R.id.firstWordContainer);
        secondWordContainer = v.findViewById(R.id.secondWordContainer);

        wordVideo = v.findViewById(R.id.wordVideo);
        mediaController.setAnchorView(wordVideo);
        wordVideo.setMediaController(mediaController);

        wordVideo.setOnPreparedListener(mp -> wordVideo.start());

        firstSoundIPA.setText(firstSound);
        secondSoundIPA.setText(secondSound);

        int pairId = comparisonDB.getPairID(firstSound, secondSound);
        // loadStep runs right after this at index 0, so the pair needs at least one example.
        comparisonData = comparisonDB.getExamples(pairId);
        UkataLogger.i(comparisonData.size() + " items;");

        // Set first element
        loadStep();

        // Next stops at the last example; with 3 examples and currentItemID at 2, the click does
        // nothing.
        nextBtn.setOnClickListener(v1 -> {
            if(currentItemID < comparisonData.size() - 1) {
                currentItemID++;
                loadStep();
            }
        });

        prevBtn.setOnClickListener(v1 -> {
            if(currentItemID > 0) {
                currentItemID--;
                loadStep();
            }
        });

        firstSoundIPA.setOnClickListener(v1 -> {
            loadVideoPD.show();
            playVideo(firstSoundIPA.getText().toString(), "sound");
        });

        secondSoundIPA.setOnClickListener(v1 -> {
            loadVideoPD.show();
            playVideo(secondSoundIPA.getText().toString(), "sound");
        });

        // Word taps look the video up by the word's IPA text with type "word", so the text on
        // screen decides which video plays.
        firstWordContainer.setOnClickListener(v1 -> {
            loadVideoPD.show();
            playVideo(firstWordIPA.getText().toString(), "word");
        });

        secondWordContainer.setOnClickListener(v1 -> {
            loadVideoPD.show();
            playVideo(secondWordIPA.getText().toString(), "word");
        });

        // Starts playback once the player is prepared, but hides the dialog only when the player
        // reports a video size, so it stays up until the video has dimensions.
        wordVideo.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
            mediaPlayer.setOnVideoSizeChangedListener((mediaPlayer1, width, height) -> {
                if(loadVideoPD != null && loadVideoPD.isShowing()) {
                    loadVideoPD.dismiss();
                }
            });
        });



        Commons.showToast(getContext(), "Touch on words, sounds to view the video");

        return v;
    }

    /**
     * Builds the remote path from the IPA text and type through videoNameDB, then hands it to
     * playVideoInView; the host activity must be a Launcher or the cast fails.
     */
    public void playVideo(String ipa, String type) {
        SingleSoundPreview.playVideoInView((Launcher) getActivity(),
                SingleSoundPreview.remoteVideoPath(videoNameDB, ipa, type), wordVideo, loadVideoPD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        comparisonDB.shutdown();
    }

    /**
     * Callers change currentItemID first and then call this to copy that example into the four
     * word views.
     */
    public void loadStep() {
        String[] currentItem = comparisonData.get(currentItemID);

        firstWord.setText(currentItem[0]);
        firstWordIPA.setText(currentItem[1]);

        secondWord.setText(currentItem[2]);
        secondWordIPA.setText(currentItem[3]);

    }
}
