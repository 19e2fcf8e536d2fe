package com.cytania.ipaphonetics.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

import java.io.IOException;

public class FragmentAudio extends Fragment {
    MediaPlayer mp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_audio,container,false);
        ImageButton playBtn=v.findViewById(R.id.audioPlayBtn);
        TextView practiceTxt=v.findViewById(R.id.singleLessonAudioText);
        practiceTxt.setText(getArguments().getString("practiceText"));
        // Prepared synchronously here, so a slow or missing file blocks view creation until it
        // fails or loads.
        mp = new MediaPlayer();
        try {
            // Requires "audioFilePath" and "practiceText" in the arguments; without arguments
            // getArguments() returns null and this throws.
            mp.setDataSource(getArguments().getString("audioFilePath"));
            mp.prepare();
        } catch (IOException e) {
            // Audio that cannot be loaded is reported, and the play button is disabled so it never
            // starts an unprepared player.
            Commons.showToast(getActivity(), "The audio could not be loaded.");
            playBtn.setEnabled(false);
        }
        // Resets the button to the play icon once playback ends, so the next tap starts again.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playBtn.setBackgroundResource(R.drawable.play);
            }
        });
        // One button toggles play and pause; the icon always shows the action the next tap
        // performs.
        playBtn.setOnClickListener(view -> {
            if(mp.isPlaying()){ //check if audio is playing
                mp.pause(); //pause audio if playing
                playBtn.setBackgroundResource(R.drawable.play);
            } else { //if audio is not playing
                mp.start(); // start playing
                playBtn.setBackgroundResource(R.drawable.pause);
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to the view, so playback stops and its resources go with it.
        mp.release();
    }
}
