/*
 * Shows PremiumItem entries as list rows, each with an icon, a title and a description. getView
 * inflates single_premium_item only when no recycled row is offered. It keeps the row's three
 * views in a PremiumItemHolder set as the row's tag, and then fills them from the item at the
 * given position. The list is the one passed to the ArrayAdapter base, so positions match the
 * count the widget asks for.
 */
package com.cytania.ipaphonetics.adapter.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;

import java.util.ArrayList;

public class PremiumContentAdapter extends ArrayAdapter<PremiumItem> {
    private ArrayList<PremiumItem> allitems;
    private Context context;
    private int resource;

    public PremiumContentAdapter(Context context, int resource, ArrayList<PremiumItem> allitems) {
        super(context, resource, allitems);
        this.allitems = allitems;
        this.context = context;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PremiumItemHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view attaches rows itself; the parent only
            // provides layout params.
            convertView = inflater.inflate(R.layout.single_premium_item, parent, false);
            holder = new PremiumItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the holder set when it was inflated, which avoids
            // repeated findViewById calls.
            holder = (PremiumItemHolder) convertView.getTag();
        }

        holder.title.setText(allitems.get(position).getTitle());
        holder.description.setText(allitems.get(position).getDescription());
        // getIcon has to yield a drawable resource id, since setImageResource takes one and loads
        // that resource.
        holder.icon.setImageResource(allitems.get(position).getIcon());

        return convertView;
    }

    class PremiumItemHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;

        public PremiumItemHolder(View v) {
            this.icon = v.findViewById(R.id.premiumItemIcon);
            this.title = v.findViewById(R.id.premiumItemTitle);
            this.description = v.findViewById(R.id.premiumItemDesc);
        }
    }
}
