/*
 * Builds an AlertDialog that asks the user to rate the app, using the dialog_ask_opinion layout
 * with a positive and a negative button. Pressing either button closes the dialog, as AlertDialog
 * buttons do by default.
 */
package com.cytania.ipaphonetics.gvlibs.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.R;

public class OpinionDialog extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getActivity() must be non-null here, so the fragment has to be attached when the dialog
		// is created.
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.dialog_ask_opinion, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Rate this app");
		builder.setView(dialogView);
		builder.setPositiveButton("OK, rate now", (dialog, which) -> {

		});
		builder.setNegativeButton("Later", (dialogInterface, i) -> {

		});
		return builder.create();
	}
}
