/*
 * ArrayAdapter that draws each LessonItem in a single_lesson_item row and reuses recycled rows
 * through a holder kept in the view's tag. When a holder is created, it applies the theme colours
 * from ColorsHelper once. getView then fills in the texts. Only when the saved theme value is 111
 * does it also colour the icon background by lesson type.
 */
package com.cytania.ipaphonetics.adapter.lesson;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.helpers.ColorsHelper;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

import java.util.ArrayList;

public class LessonItemAdapter extends ArrayAdapter<LessonItem> {
    private Context context;
    private ArrayList<LessonItem> lessons;

    public LessonItemAdapter(Context context, int resource, ArrayList<LessonItem> lessons) {
        super(context, resource, lessons);
        this.context = context;
        this.lessons = lessons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonItemHolder lessonItemHolder;
        
        // A null convertView means no recycled row is available. The code inflates one and caches
        // its child views in a holder tag, so later rebinds skip findViewById.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.single_lesson_item, parent, false);

            lessonItemHolder = new LessonItemHolder(convertView);

            convertView.setTag(lessonItemHolder);
        } else{
            lessonItemHolder = (LessonItemHolder) convertView.getTag();
        }

        lessonItemHolder.title.setText(lessons.get(position).getTitle());
        lessonItemHolder.description.setText(lessons.get(position).getDescription());
        // Appending "" turns the int id into a String. Passing the int to setText would treat it
        // as a string resource id instead.
        lessonItemHolder.lessonId.setText(lessons.get(position).getId() + "");
        lessonItemHolder.lessonType.setText(lessons.get(position).getType());
        lessonItemHolder.lessonIcon.setText(lessons.get(position).getIconText());


        // 111 is also the default, so a missing preference takes this branch. Under other themes
        // the icon keeps the background set by ColorsHelper, or the one left from an earlier
        // binding of a recycled row.
        if(Commons.getIntFromSP(context,"current_theme", 111) == 111){
            // getType() must not be null here, or equals throws.
            if(lessons.get(position).getType().equals("diphthong")){
                lessonItemHolder.lessonIcon.setBackgroundColor(Color.parseColor("#1abc9c"));
            }else if(lessons.get(position).getType().equals("consonant")){
                lessonItemHolder.lessonIcon.setBackgroundColor(Color.parseColor("#9b59b6"));
            } else{
                // Any type other than "diphthong" or "consonant" falls through to this third
                // colour.
                lessonItemHolder.lessonIcon.setBackgroundColor(Color.parseColor("#3498db"));
            }
        }

        return convertView;
    }

    /**
     * This is a non-static inner class so the constructor can reach the adapter's context.
     */
    class LessonItemHolder{
        TextView title, description, lessonType,lessonId, lessonIcon;

        public LessonItemHolder(View view) {
            title = view.findViewById(R.id.serviceTitle);
            description = view.findViewById(R.id.serviceDescription);
            lessonId = view.findViewById(R.id.lessonID);
            lessonType = view.findViewById(R.id.lessonType);
            lessonIcon = view.findViewById(R.id.lessonIcon);


            // These colours are applied only when a row is first inflated, not on each bind. A
            // recycled row keeps the colours from when it was created.
            ColorsHelper.setBackgroundColor(title,context);
            ColorsHelper.setBackgroundColor(description,context);
            ColorsHelper.setBackgroundColor(lessonIcon,context);

            ColorsHelper.setTextColor(title,context);
            ColorsHelper.setTextColor(description,context);
            ColorsHelper.setTextColor(lessonIcon,context);
        }
    }
}
