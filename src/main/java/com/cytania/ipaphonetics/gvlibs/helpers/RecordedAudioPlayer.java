package com.cytania.ipaphonetics.gvlibs.helpers;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.io.IOException;

/**
 * Plays one recorded file and swaps the button icon between play and stop.
 */
public class RecordedAudioPlayer {
    String audioFilePath;
    MediaPlayer player;

    public RecordedAudioPlayer(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public void playRecordedAudio(ImageView button) throws IOException {
        playRecordedAudio(button, R.drawable.ic_color_play_button, R.drawable.ic_color_stop_button);
    }

    public boolean isPlaying() {
        // Counts as not playing when no player exists: before the first play, after a stop or after
        // completion.
        if (player == null) return false;
        return player.isPlaying();
    }

    public void setAudioFilePath(String audioFilePath) {
        UkataLogger.e("setting path to "+audioFilePath);
        this.audioFilePath = audioFilePath;
    }

    public void stopPlayer(ImageView imageView, int playButtonResource) {
        if (player != null && player.isPlaying()) {
            // A stopped player gets no completion call, so it is released here.
            player.stop();
            player.release();
            player = null;
        }
        imageView.setImageResource(playButtonResource);
    }

    public void playRecordedAudio(ImageView button, int playButtonResource, int stopButtonImage) throws IOException {
        // An earlier player still held here (one whose prepare failed) is released first.
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setDataSource(audioFilePath);
        // prepare is synchronous, but its prepared event comes through this thread's looper after
        // this method returns, so the listener set next still fires and starts playback.
        player.prepare();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            // After release the field is cleared, so isPlaying reports false until the next play.
            player.release();
            player = null;
            button.setImageResource(playButtonResource);
        });
        button.setImageResource(stopButtonImage);
    }
}
