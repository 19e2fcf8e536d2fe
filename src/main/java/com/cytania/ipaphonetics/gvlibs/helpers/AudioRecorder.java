/*
 * Records microphone audio to a file as 3GPP with the AMR narrowband encoder, one recording at a
 * time. startRecording stops and releases any recorder still held, then builds and starts a fresh
 * one. stopRecording ends the file and releases that recorder. The path must be set with
 * setAudioSavePath before starting.
 */
package com.cytania.ipaphonetics.gvlibs.helpers;

import android.media.MediaRecorder;

public class AudioRecorder {
    private String audioSavePath;
    private MediaRecorder mediaRecorder;
    private boolean isRecording = false;

    public AudioRecorder() {
    }

    private void cleanCurrentRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
        }
    }

    private void prepareRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOutputFile(audioSavePath);
        // MediaRecorder needs the audio source before the output format, and the format before the
        // encoder; this order keeps to that.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void startRecording() {
        cleanCurrentRecorder();
        prepareRecorder();
        try {
            mediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is recorded: the unprepared recorder is released and isRecording stays
            // false, which callers check.
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // The flag is set only after prepare has succeeded.
        isRecording = true;
        mediaRecorder.start();


    }

    public void stopRecording() {
        // Only valid after a successful startRecording; with no recorder held, mediaRecorder is
        // null and this call throws NullPointerException.
        mediaRecorder.stop();
        mediaRecorder.release();
        mediaRecorder = null;
        isRecording = false;
    }
}
