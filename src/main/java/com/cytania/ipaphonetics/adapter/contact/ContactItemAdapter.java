/*
 * ArrayAdapter that builds one row per ContactItem from the single_contact_item layout. It copies
 * the item's title, description, service type and image into that row.
 */
package com.cytania.ipaphonetics.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;

import java.util.ArrayList;

public class ContactItemAdapter extends ArrayAdapter<ContactItem> {
    private final Context context;
    private ArrayList<ContactItem> items;

    /**
     * The same list goes to ArrayAdapter, which counts rows from it, and is also kept here for
     * getView to read items by position.
     */
    public ContactItemAdapter(Context context, int resource, ArrayList<ContactItem> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    /**
     * Every call inflates a new row and ignores convertView, so scrolled-off rows are never
     * reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 2. Get rowView from inflater
        View rowView = inflater.inflate(R.layout.single_contact_item, parent, false);

        // 3. Get title, description, type & icon views from the rowView
        TextView title = rowView.findViewById(R.id.serviceTitle);
        TextView description = rowView.findViewById(R.id.serviceDescription);
        TextView serviceType = rowView.findViewById(R.id.serviceType);
        ImageView lessonIcon = rowView.findViewById(R.id.lessonIcon);

        title.setText(items.get(position).getTitle());
        description.setText(items.get(position).getDescription());
        serviceType.setText(items.get(position).getServiceType());
        // getImgRes() must return a valid drawable resource id for the image to load.
        lessonIcon.setImageResource(items.get(position).getImgRes());

        return rowView;
    }
}
