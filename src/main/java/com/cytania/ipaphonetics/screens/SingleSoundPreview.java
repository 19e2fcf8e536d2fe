/*
 * Previews the video for one IPA sound. onCreateView reads lessonID and the "ipa" text from the
 * arguments, resolves the remote key with remoteVideoPath and starts remote playback in an
 * ExoPlayer through digitalOcean, showing a dialog that onPlayerStateChanged dismisses once the
 * player is ready. The play button restarts the video, and goFullLesson opens the "single_lesson"
 * screen for the same lesson. The two static helpers let other code resolve and play the same keys
 * in a VideoView.
 */
package com.cytania.ipaphonetics.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.VideoNameDB;
import com.cytania.ipaphonetics.gvlibs.Hashing;
import com.cytania.ipaphonetics.gvlibs.helpers.DigitalOcean;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.net.URLEncoder;

public class SingleSoundPreview extends Fragment implements Player.Listener {

    Launcher launcher;
    ExoPlayer exoPlayer;
    PlayerView exoPlayerView;
    ImageButton playButton;
    Button goFullLesson;
    ProgressDialog loadVideoPD;
    VideoNameDB videoNameDB;
    DigitalOcean digitalOcean;
    int lessonID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = (Launcher) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_single_video_view, null, false);
        exoPlayer = new ExoPlayer.Builder(launcher).build();
        exoPlayerView = v.findViewById(R.id.exoPlayerView);
        playButton = v.findViewById(R.id.playButton);


        loadVideoPD = new ProgressDialog(getContext());
        loadVideoPD.setTitle("Please wait");
        loadVideoPD.setMessage("Loading video from server. It may take a while");
        videoNameDB = new VideoNameDB(getContext());
        digitalOcean = new DigitalOcean(launcher);

        goFullLesson = v.findViewById(R.id.goFullLesson);

        playButton.setOnClickListener(view -> {
            exoPlayer.seekTo(0);
            exoPlayer.setPlayWhenReady(true);
        });

        exoPlayer.setPlayWhenReady(true);

        Bundle b = getArguments();
        // Arguments are required here: the caller must pass lessonID and the "ipa" text.
        lessonID = b.getInt("lessonID");
        String filename = b.getString("ipa");
        UkataLogger.e("IPA: " + filename);
        playVideo(filename, "sound");
        exoPlayerView.setPlayer(exoPlayer);
        exoPlayer.addListener(this);


        MediaController mediaController = new MediaController(launcher);
        mediaController.setAnchorView(exoPlayerView);

        // Opens the full lesson screen with the same lessonID this preview was given.
        goFullLesson.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putInt("lessonID", lessonID);

            ((Launcher) getActivity()).loadScreen("single_lesson", args);
        });

        return v;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY) {
            // Closes the loading dialog once the player reaches STATE_READY, leaving it up while
            // the video buffers.
            if (loadVideoPD != null && loadVideoPD.isShowing()) loadVideoPD.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; onCreateView builds a new player each time.
        exoPlayer.release();
    }

    @Override
    public void onStart() {
        // Uses the lessonID that onCreateView read, since onCreateView runs before onStart.
        super.onStart();
        ((Launcher) getActivity()).setActionBarTitle("Quick view "
                + Commons.getLastCharacter(
                ((Launcher) getActivity()).getDbcInstance().getLessonTitle(lessonID)));

    }


    /**
     * The remote key of a sound's ("sound") or a word's video, as playVideo resolves it.
     */
    public static String remoteVideoPath(VideoNameDB videoNameDB, String text, String criteria) {
        String pathRemote;
        if (criteria.equals("sound")) {

            String hashedString = videoNameDB.getVideoNameBySound(text, VideoNameDB.TBL_ALL_COMBINATIONS);
            if (hashedString == null) {
                try {
                    hashedString = Hashing.md5me(URLEncoder.encode(text, "UTF-8") + "svngtapp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            UkataLogger.e(hashedString);
            pathRemote = "ipa/sounds/" + hashedString + ".mp4";
        } else {
            String hashedString = videoNameDB.getVideoNameBySound(text, VideoNameDB.TBL_WORDS);
            pathRemote = "ipa/words/" + hashedString + ".mp4";
        }
        return pathRemote;
    }

    /**
     * Plays the video at the remote key pathRemote in videoView through the launcher's cache
     * proxy. A failed lookup closes progressDialog.
     */
    public static void playVideoInView(Launcher launcher, String pathRemote, VideoView videoView, ProgressDialog progressDialog) {
        // Builds a new DigitalOcean for each call and passes the resolved URL through the
        // launcher's proxy before setting it as the VideoView's path.
        new DigitalOcean(launcher).withMediaUrl(pathRemote, progressDialog,
                url -> videoView.setVideoPath(launcher.getProxy().getProxyUrl(url)));
    }

    /**
     * Resolves the key, returns early with a toast when the fragment is detached, then hands the
     * key to playFutureMedia and shows the dialog; the write check only logs.
     */
    public void playVideo(String text, String criteria) {
        String pathRemote = remoteVideoPath(videoNameDB, text, criteria);

        if (Commons.canWrite(launcher)) {
            UkataLogger.e("wow, you can write");
        } else {
            UkataLogger.e("noooow");
        }

        if (getActivity() == null) {
            Commons.showToast(this.getContext(), "Cannot play the video now. Please go back and enter the lesson again", Commons.ToastType.INFO, 3000);
            return;
        }

        digitalOcean.playFutureMedia(pathRemote, exoPlayer, loadVideoPD, launcher);
        loadVideoPD.show();
    }
}
