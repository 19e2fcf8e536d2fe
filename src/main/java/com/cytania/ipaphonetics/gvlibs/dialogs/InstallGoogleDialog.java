/*
 * Builds a two-button alert dialog: the positive button sends the user to the store listing of the
 * package in GOOGLE_APP_PACKAGE, and the negative one only closes the dialog.
 */
package com.cytania.ipaphonetics.gvlibs.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Shown when speech recognition cannot run. Offers to open the store page of the Google app,
 * which brings a speech recogniser with it.
 */
public class InstallGoogleDialog extends DialogFragment {
    /**
     * Both store links are built from this one package name, so they always point to the same
     * listing.
     */
    private static final String GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Speech recognition unavailable");
        builder.setMessage("Speech recognition needs an Internet connection and the Google app. "
                + "Do you want to install or update the Google app now?");
        builder.setPositiveButton("Install", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            try {
                // Only an installed store app handles the market: scheme; when no activity accepts
                // it, ActivityNotFoundException falls through to the web listing of the same
                // package, opened by a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_APP_PACKAGE)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + GOOGLE_APP_PACKAGE)));
            }
        });
        builder.setNegativeButton("Later", (dialogInterface, i) -> dialogInterface.dismiss());
        return builder.create();
    }
}
