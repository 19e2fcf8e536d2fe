/*
 * ArrayAdapter that shows each SimpleListItem in a simple_list_item_with_progress row, reusing
 * recycled rows through a holder stored in the view's tag. Each row shows a 1-based number taken
 * from the list position, plus the item's title, description and lesson id. Theme colours from
 * ColorsHelper are applied once, when the holder is created.
 */
package com.cytania.ipaphonetics.adapter.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.helpers.ColorsHelper;

import java.util.ArrayList;

public class SimpleListItemAdapter extends ArrayAdapter<SimpleListItem> {
    private final Context context;
    private ArrayList<SimpleListItem> lessons;

    public SimpleListItemAdapter(Context context, int resource, ArrayList<SimpleListItem> lessons){
        super(context, resource, lessons);
        this.context = context;
        this.lessons = lessons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonItemHolder lessonItemHolder;

        // When there is no recycled row, it inflates one and caches its child views in the tag. A
        // non-null convertView must carry a LessonItemHolder, or the cast fails.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.simple_list_item_with_progress, parent, false);

            lessonItemHolder = new LessonItemHolder(convertView);

            convertView.setTag(lessonItemHolder);
        } else{
            lessonItemHolder = (LessonItemHolder) convertView.getTag();
        }

        lessonItemHolder.title.setText(lessons.get(position).getTitle());
        // The number follows list order, not the lesson id. For example, position 0 shows "1" and
        // position 4 shows "5".
        lessonItemHolder.lessonNumber.setText(Integer.toString(position + 1));
        lessonItemHolder.description.setText(lessons.get(position).getDescription());
        // Appending "" turns the id into text instead of letting setText read it as a resource id.
        lessonItemHolder.id.setText(lessons.get(position).getLessonID() + "");

        return convertView;
    }

    /**
     * This is a non-static inner class so the constructor can pass the adapter's context to
     * ColorsHelper.
     */
    class LessonItemHolder{
        TextView title;
        TextView description;
        TextView id;
        TextView lessonNumber;
        ProgressBar lessonProgress;

        public LessonItemHolder(View view) {
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            id = view.findViewById(R.id.id);
            lessonNumber = view.findViewById(R.id.lessonNumber);

            // Only title and description get theme colours. The number and id views keep the
            // colours set in the layout.
            ColorsHelper.setBackgroundColor(title,context);
            ColorsHelper.setBackgroundColor(description,context);

            ColorsHelper.setTextColor(title,context);
            ColorsHelper.setTextColor(description,context);
        }
    }
}
