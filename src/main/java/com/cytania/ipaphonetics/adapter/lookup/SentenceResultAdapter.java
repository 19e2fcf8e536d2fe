/*
 * Shows AudioSentence objects as list rows, each with the sentence text and its url. getView
 * reuses the offered row when there is one and reads its two TextViews from the
 * SentenceResultHolder tag. Otherwise it inflates single_sentence_result_item and tags the new row
 * with a fresh holder. Text comes from the same list that was given to the base adapter, so
 * positions match the count the list widget uses.
 */
package com.cytania.ipaphonetics.adapter.lookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;

import java.util.ArrayList;

public class SentenceResultAdapter extends ArrayAdapter<AudioSentence> {

    private ArrayList<AudioSentence> allitems;
    private Context context;
    private int resource;

    public SentenceResultAdapter(Context context, int resource, ArrayList<AudioSentence> allitems) {
        super(context, resource, allitems);
        this.allitems = allitems;
        this.context = context;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SentenceResultHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row layout is named here, and parent is used only for layout params because
            // attachToRoot is false.
            convertView = inflater.inflate(R.layout.single_sentence_result_item, parent, false);
            holder = new SentenceResultHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Reused rows come back with the holder tagged at inflation, so no lookups repeat.
            holder = (SentenceResultHolder) convertView.getTag();
        }

        // Every bound field is overwritten, so a recycled row shows no text from its previous
        // sentence.
        holder.script.setText(allitems.get(position).getContent());
        holder.url.setText(allitems.get(position).getUrl());

        return convertView;
    }

    class SentenceResultHolder {
        public TextView script;
        public TextView url;

        public SentenceResultHolder(View v) {
            this.script = v.findViewById(R.id.script);
            this.url = v.findViewById(R.id.url);

        }
    }
}
