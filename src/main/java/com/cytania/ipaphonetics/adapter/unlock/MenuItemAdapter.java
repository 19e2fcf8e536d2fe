/*
 * Shows a list of menu rows, drawing each SingleMenuItem from the backing list into one inflated
 * row layout with its title, description, option name and icon. getView inflates a row only when
 * no recycled view is offered. It caches the row's four child views in a holder stored as the
 * view's tag, so reuse skips the id lookups.
 */
package com.cytania.ipaphonetics.adapter.unlock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytania.ipaphonetics.R;

import java.util.ArrayList;

public class MenuItemAdapter extends ArrayAdapter<SingleMenuItem> {
    private final Context context;
    private int resource;
    private ArrayList<SingleMenuItem> items;

    public MenuItemAdapter(Context context, int resource, ArrayList<SingleMenuItem> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        this.resource = resource;
    }

    // Holder to prevent subsequent lookups of views
    private static class MenuItemHolder {
        TextView title;
        TextView description;
        TextView optionName;
        ImageView icon;

        /**
         * The row layout must contain all four ids. A missing one leaves its field null, and the
         * matching set call in getView then throws.
         */
        public MenuItemHolder(View v) {
            this.title = v.findViewById(R.id.optionTitle);
            this.description = v.findViewById(R.id.optionDescription);
            this.optionName = v.findViewById(R.id.optionName);
            this.icon = v.findViewById(R.id.icon);
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MenuItemHolder holder;
        if (view == null) {
            // Using a LayoutInflater to inflate XML file
            LayoutInflater inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Passing parent with attach false gives the row the parent's layout params while
            // leaving the list to add it.
            view = inflater.inflate(this.resource,parent, false);
            holder = new MenuItemHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row was inflated by the branch above, so its tag carries the holder set
            // there.
            holder = (MenuItemHolder) view.getTag();
        }
        // getting each option item
        holder.title.setText(items.get(position).getTitle());
        // All four views are rewritten on every call, because a recycled row still shows the item
        // it last displayed.
        holder.description.setText(items.get(position).getDescription());
        holder.optionName.setText(items.get(position).getOptionName());
        holder.icon.setImageResource(items.get(position).getIcon());
        return view;
    }
}
