/*
 * Asks the user to rate the app and records the answer in the "never_ask_rating_again" preference.
 * Rating now sets that flag and opens the app's store page, first through the market: scheme and
 * then through the web store address. Later either sets the same flag, when the never-show box is
 * checked, or resets the usage counters through UserManagement.
 */
package com.cytania.ipaphonetics.gvlibs.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.UserManagement;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class RatingDialog extends DialogFragment {
    /**
     * Looked up in onCreateDialog and read in the Later handler, so it is null until the dialog
     * has been created.
     */
    CheckBox neverShowAgain;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_ask_rating, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        neverShowAgain = dialogView.findViewById(R.id.ratingNeverShow);

        builder.setTitle("Rate this app");
        builder.setView(dialogView);
        builder.setPositiveButton("OK, rate now", (dialogInterface, i) -> {
            // The flag is written before leaving the app, so the prompt stays off even if the
            // store page never opens.
            Commons.writeBooleanToSP(getActivity(), "never_ask_rating_again", true);
            dialogInterface.dismiss();
            final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        builder.setNegativeButton("Later", (dialogInterface, i) -> {
            // The box is read only when Later is pressed; rating now sets the flag whatever the
            // box shows.
            if (neverShowAgain.isChecked()) {
                Commons.writeBooleanToSP(getActivity(), "never_ask_rating_again", true);
            } else {
                UserManagement.resetCounters(getActivity());
            }
        });
        return builder.create();
    }
}
