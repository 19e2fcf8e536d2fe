/*
 * Plays the video found at the "videoFilePath" argument in a VideoView that has a MediaController,
 * with an extra overlay button. The button stays hidden until the video is prepared, then shows a
 * play icon. A tap starts or pauses playback and hides the button again. At completion the button
 * comes back with a rotate icon. While it is hidden, pausing and resuming go only through the
 * MediaController. Playback is stopped in onStop.
 */
package com.cytania.ipaphonetics.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.R;

public class FragmentVideo extends Fragment {

    VideoView lessonVideo;
    ImageButton playBtn;
    MediaController mc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_video,container,false);
        lessonVideo=(VideoView)v.findViewById(R.id.singleLessonVideo);
        lessonVideo.setVideoURI(Uri.parse(getArguments().getString("videoFilePath")));
        mc=new MediaController(getActivity());
        // The controller bar is positioned against the video view itself.
        mc.setAnchorView(lessonVideo);
        lessonVideo.setMediaController(mc);
        playBtn=v.findViewById(R.id.singleLessonOnVideoPlayBtn);
           // The icon set in either branch is not visible, because the button is hidden right away
           // and later replaced by the prepared or completion listener.
           playBtn.setOnClickListener(view -> {
            if(!lessonVideo.isPlaying()){ //if video is not playing
                playBtn.setImageResource(android.R.drawable.ic_media_play);
                playBtn.setVisibility(View.GONE);
                lessonVideo.start(); // start playing
            } else{ //if video is playing
                playBtn.setImageResource(android.R.drawable.ic_media_pause);
                playBtn.setVisibility(View.GONE);
                lessonVideo.pause(); //pause video
            }
        });

         lessonVideo.setOnCompletionListener(mediaPlayer -> {
             playBtn.setImageResource(android.R.drawable.ic_menu_rotate);
             playBtn.setVisibility(View.VISIBLE);
         });

        lessonVideo.setOnPreparedListener(mediaPlayer -> {
            playBtn.setImageResource(android.R.drawable.ic_media_play);
            playBtn.setVisibility(View.VISIBLE);
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the VideoView's playback each time the fragment leaves the foreground.
        lessonVideo.stopPlayback();
    }
}
