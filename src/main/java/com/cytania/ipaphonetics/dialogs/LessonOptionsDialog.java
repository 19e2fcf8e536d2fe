/*
 * Shows a dialog that offers a quick view or the full lesson. The chosen screen is opened through
 * the host activity, which must be a Launcher, and gets the fragment's argument bundle unchanged.
 * Only the full-lesson choice stores the lesson id first.
 */
package com.cytania.ipaphonetics.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class LessonOptionsDialog extends DialogFragment {
    int lessonId;
    Bundle bundle;

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog supplies the container.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.dialog_lesson_options, null, false);


        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        Button gotoQuickView = layout.findViewById(R.id.goQuickView);
        Button gotoFullLesson = layout.findViewById(R.id.goFullLesson);

        dialog.setView(layout);
        bundle = getArguments();
        // Requires arguments carrying lessonID; a missing bundle throws here.
        lessonId = bundle.getInt("lessonID");

        gotoQuickView.setOnClickListener(view -> {
            ((Launcher) getActivity()).loadScreen("single_video_view_screen", bundle);
            dismiss();
        });

        gotoFullLesson.setOnClickListener(view -> {
            // The id is written before the screen switch, so it is stored by the time
            // single_lesson loads.
            Commons.writeCurrentLessonId(getActivity(), lessonId);
            ((Launcher) getActivity()).loadScreen("single_lesson", bundle);
            dismiss();
        });


        return dialog.create();
    }

}
