/*
 * Presents the vowel lessons in a list and starts the one the user picks. Lessons of type "vowel"
 * come from the Launcher's DBCore. Each is mapped to a LessonItem with its title, description,
 * type, id and the symbol Commons.getLastLetter returns for the title and a space.
 * LessonItemAdapter draws them with the single_lesson_item layout. On a click, the row's lesson id
 * goes with the Launcher to Commons.loadLessonOnItemClick.
 */
package com.cytania.ipaphonetics.fragments.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.lesson.LessonItem;
import com.cytania.ipaphonetics.adapter.lesson.LessonItemAdapter;
import com.cytania.ipaphonetics.db.DBCore;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.ipaClass.Lesson;

import java.util.ArrayList;

public class FragmentVowel extends Fragment implements FragmentLesson {

    DBCore dbc;
    ListView lessonsView;
    int lessonId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a Launcher host or this cast throws ClassCastException; the DBCore is taken from
        // the host rather than built for each fragment.
        this.dbc = ((Launcher) getActivity()).getDbcInstance();
        View view = inflater.inflate(R.layout.activity_lessons, container, false);
        lessonsView = view.findViewById(R.id.allLessonsView);


        ArrayList<Lesson> lessonArrayList = dbc.getAllLessons("vowel");
        ArrayList<LessonItem> items = new ArrayList<>();


        for (int i = 0; i < lessonArrayList.size(); i++) {
            String symbol = Commons.getLastLetter(lessonArrayList.get(i).title, " ");
            items.add(new LessonItem(lessonArrayList.get(i).title, lessonArrayList.get(i).description, lessonArrayList.get(i).type, symbol, lessonArrayList.get(i).id));
        }
        LessonItemAdapter adapter;
        adapter = new LessonItemAdapter(getActivity(), R.layout.single_lesson_item, items);
        lessonsView.setAdapter(adapter);
        lessonsView.setOnItemClickListener((listView, thisview, position, id) -> {
            TextView txtLessonID = thisview.findViewById(R.id.lessonID);
            // parseInt needs the clicked row's lessonID text to be an integer string; for example
            // "12" opens lesson 12, while empty text throws NumberFormatException.
            lessonId = Integer.parseInt(txtLessonID.getText().toString());
            Commons.loadLessonOnItemClick(lessonId, (Launcher) getActivity());
        });

        return view;
    }


}
