package com.cytania.ipaphonetics.gvlibs.other;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Short feedback tones for right and wrong answers, played on the music stream at its current
 * volume. setContext must be called before the tones are played.
 */
public class SoundFeedback {
    /**
     * The generator is released 50 ms after this, so the tone is not cut short.
     */
    private static final int TONE_DURATION_MS = 200;
    /**
     * Null until setContext runs; playing a tone before that throws NullPointerException.
     */
    private static AudioManager audioManager;

    public static void setContext(Context context) {
        // Keeps the application context, so the static field holds no activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The "correct answer" sound.
     */
    public static void playDing() {
        playTone(ToneGenerator.TONE_PROP_ACK);
    }

    /**
     * The "wrong answer" sound.
     */
    public static void playBroken() {
        playTone(ToneGenerator.TONE_PROP_NACK);
    }

    private static void playTone(int tone) {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the stream volume to the generator's 0 to 100 range, e.g. 7 of 15 gives 7 * 100 /
        // 15 = 46; a maximum of 0 gives silence instead of dividing by zero.
        int volume = maxVolume == 0 ? 0
                : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * ToneGenerator.MAX_VOLUME / maxVolume;
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
        toneGenerator.startTone(tone, TONE_DURATION_MS);
        // The generator holds native resources, so it is released once the tone has finished.
        new Handler(Looper.getMainLooper())
                .postDelayed(toneGenerator::release, TONE_DURATION_MS + 50);
    }
}
