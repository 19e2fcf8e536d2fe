/*
 * Feeds a list of Lesson objects to a list widget, one row per lesson, showing its title,
 * description and id. The constructor keeps the context, row layout and list, and hands the same
 * list to the ArrayAdapter base, which takes its count from it. getView inflates the layout only
 * when no recycled row is offered, caches the row's three TextViews in a LessonHolder stored as
 * the row's tag, and then fills them from the lesson at that position.
 */
package com.cytania.ipaphonetics.adapter.lesson.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.ipaClass.extra.Lesson;

import java.util.ArrayList;

public class ExtraLessonAdapter extends ArrayAdapter<Lesson> {
    private Context context;
    private ArrayList<Lesson> lessons;
    private int layout;

    public ExtraLessonAdapter(Context context, int layout, ArrayList<Lesson> lessons) {
        super(context, layout, lessons);
        this.context = context;
        this.lessons = lessons;
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonHolder extraLessonHolder;
        View row = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false so the list attaches the row itself while the parent still
            // supplies layout params.
            row = inflater.inflate(layout, parent, false);
            extraLessonHolder = new LessonHolder(row);
            row.setTag(extraLessonHolder);
        } else {
            // A reused row carries the holder tagged when it was inflated, which saves repeating
            // the findViewById lookups.
            extraLessonHolder = (LessonHolder) row.getTag();
        }

        extraLessonHolder.title.setText(lessons.get(position).getTitle());
        extraLessonHolder.description.setText(lessons.get(position).getDescription());
        // The int id is turned into text first; setText with a bare int would be read as a string
        // resource id.
        String idStr = lessons.get(position).getId() + "";
        extraLessonHolder.idView.setText(idStr);
        return row;
    }

    private class LessonHolder {
        TextView title;
        TextView description;
        TextView idView;

        public LessonHolder(View v) {
            this.title = v.findViewById(R.id.extraLessonTitle);
            this.description = v.findViewById(R.id.extraLessonDescription);
            this.idView = v.findViewById(R.id.extraLessonID);
        }
    }
}
