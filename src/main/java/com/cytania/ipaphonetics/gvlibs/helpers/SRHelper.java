package com.cytania.ipaphonetics.gvlibs.helpers;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.gvlibs.dialogs.InstallGoogleDialog;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

/**
 * Speech recognition started from the activity. The result arrives in
 * Launcher.onActivityResult, which posts it as a SpeechResultEvent.
 */
public class SRHelper {
    /**
     * Request code that Launcher.onActivityResult turns into a SpeechResultEvent.
     */
    private static final int SPEECH_REQUEST_CODE = 144;

    public static void invokeSpeechRecognition(Launcher launcher, String prompt) {
        // Connectivity is checked first, so an offline user sees the Internet notice rather than
        // the install dialog.
        if (!Commons.isConnected(launcher)) {
            Commons.noInternetNotice(launcher);
            return;
        }
        if (!Commons.isRecognizerAvailable(launcher)) {
            // The dialog starts no recognition itself; after installing, the user has to start
            // speaking again.
            new InstallGoogleDialog().show(launcher.getSupportFragmentManager(), "dialog");
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Fixes recognition to US English whatever the device locale is, as the lesson screens do.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        // Started on the launcher, so the result comes back to Launcher.onActivityResult with
        // SPEECH_REQUEST_CODE.
        launcher.startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }
}
