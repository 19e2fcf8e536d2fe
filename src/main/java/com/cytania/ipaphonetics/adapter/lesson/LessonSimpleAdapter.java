/*
 * ArrayAdapter that shows each LessonItemSimple as a lesson_single_simple row with its title and
 * id.
 */
package com.cytania.ipaphonetics.adapter.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;

import java.util.ArrayList;

public class LessonSimpleAdapter extends ArrayAdapter<LessonItemSimple> {
    private final Context context;
    private ArrayList<LessonItemSimple> lessons;

    public LessonSimpleAdapter(Context context, int resource, ArrayList<LessonItemSimple> lessons) {
        super(context, resource, lessons);
        this.context = context;
        this.lessons = lessons;
    }

    /**
     * Every call inflates a fresh row and ignores convertView, so rows are not recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 2. Get rowView from inflater
        View rowView = inflater.inflate(R.layout.lesson_single_simple, parent, false);

        // 3. Get title & id views from the rowView
        TextView title = rowView.findViewById(R.id.serviceTitle);
        TextView lessonId = rowView.findViewById(R.id.lessonID);

        title.setText(lessons.get(position).getTitle());
        // Appending "" turns the id into text. Passing the int to setText would treat it as a
        // string resource id.
        lessonId.setText(lessons.get(position).getLessonId() + "");

        return rowView;
    }
}
