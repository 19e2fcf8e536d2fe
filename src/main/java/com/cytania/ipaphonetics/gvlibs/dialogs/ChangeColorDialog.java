/*
 * Shows a dialog with a radio group for picking a color theme. The picked theme code is saved
 * under the "current_theme" preference as soon as a radio button is checked, which is the same key
 * ColorsHelper reads. The OK button only closes the dialog.
 */
package com.cytania.ipaphonetics.gvlibs.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.helpers.ColorsHelper;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class ChangeColorDialog extends DialogFragment {
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.dialog_color, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(dialogView);


		RadioGroup changeColorRadioGroup = dialogView.findViewById(R.id.changeColor);
		// The preference is written on every change of the checked button. Cancelling the dialog
		// therefore keeps the last checked theme. A checked id that matches none of the three
		// buttons writes nothing.
		changeColorRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.defaultColor) {
				Commons.writeIntToSP(getActivity(), "current_theme", ColorsHelper.DEFAULT);
			} else if (checkedId == R.id.blackWhiteColor) {
				Commons.writeIntToSP(getActivity(), "current_theme", ColorsHelper.BLACK_WHITE);
			} else if (checkedId == R.id.nightMode) {
				Commons.writeIntToSP(getActivity(), "current_theme", ColorsHelper.NIGHT_MODE);
			}
		});

		builder.setTitle("Select your color theme");
		builder.setPositiveButton("OK", (dialog, which) -> dismiss());
		return builder.create();
	}
}
