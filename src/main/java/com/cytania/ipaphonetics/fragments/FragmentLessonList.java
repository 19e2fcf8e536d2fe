/*
 * Builds a dialog listing every lesson returned by the host's database and, on a tap, asks the
 * host to load the "Practice" screen with that lesson's id. The host is held as a Launcher, taken
 * from the activity in onAttach or passed in through setParentActivity. Both the database handle
 * and the click handler depend on that host, so the fragment only works inside a Launcher
 * activity. The tapped row's index is used directly against the lesson list, which stays valid
 * because the adapter rows are built from that list in the same order.
 */
package com.cytania.ipaphonetics.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.lesson.LessonItemSimple;
import com.cytania.ipaphonetics.adapter.lesson.LessonSimpleAdapter;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.ipaClass.Lesson;

import java.util.ArrayList;

//to select a lesson
public class FragmentLessonList extends DialogFragment {

    Launcher launcher;
    int requestedLessonId;
    DBCore dbc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here means any host activity that is not a Launcher fails at attach time.
        launcher=(Launcher)getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick a lesson");
        dbc=((Launcher)getActivity()).getDbcInstance();
        final ArrayList<Lesson> lessonList = dbc.getAllLessons(null);
        final ArrayList<LessonItemSimple> items= new ArrayList<LessonItemSimple>();
        // Rows are appended in list order, so row i always describes lessonList.get(i), which the
        // click handler relies on.
        for(int a=0;a<lessonList.size();a++){
            items.add(new LessonItemSimple(lessonList.get(a).title,lessonList.get(a).id));
        }

        ListAdapter adapter=new LessonSimpleAdapter(getActivity(),R.layout.lesson_single_simple,items);
        builder.setAdapter(adapter,(dialogInterface, i) -> {
            // Example: tapping the third row gives i = 2, so lessonList.get(2).id goes into the
            // bundle under "lessonID".
            requestedLessonId=lessonList.get(i).id;
            Bundle bundle = new Bundle();
            bundle.putInt("lessonID",requestedLessonId);
            UkataLogger.e("requested lesson"+requestedLessonId);
            launcher.loadScreen("Practice",bundle);
        });
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the host held in the field, but a later attach overwrites it with the activity
     * again.
     */
    public void setParentActivity(Activity parent){
        this.launcher =(Launcher)parent;
    }
}
