package com.cytania.ipaphonetics.gvlibs.other;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks words with the device text-to-speech engine, in US English. The engine starts
 * asynchronously, so text given before it is ready is spoken once it is.
 */
public class Speaker implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private boolean ready = false;
    /**
     * Only the latest text is kept; each call before the engine is ready replaces the previous
     * one.
     */
    private String pendingText = null;

    public Speaker(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // ready stays false, so later text is only stored as pending and never spoken.
            UkataLogger.e("Text to speech failed to start, status: " + status);
            return;
        }
        textToSpeech.setLanguage(Locale.US);
        ready = true;
        if (pendingText != null) {
            speak(pendingText);
            pendingText = null;
        }
    }

    /**
     * Replaces whatever is being spoken with the given text.
     */
    public void speak(String text) {
        if (!ready) {
            pendingText = text;
            return;
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speaker");
    }

    public void stop() {
        pendingText = null;
        textToSpeech.stop();
    }

    public void shutdown() {
        pendingText = null;
        // Cleared so that speak after shutdown only stores text and never reaches the closed
        // engine.
        ready = false;
        textToSpeech.shutdown();
    }
}
