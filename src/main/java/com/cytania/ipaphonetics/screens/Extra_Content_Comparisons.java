/*
 * Lists every sound pair from the comparison database and opens the single-comparison screen for
 * the tapped pair. onCreateView reads the pairs once, wraps each as a SingleItem and binds them
 * through ItemAdapter. The click handler reads the two sounds back from the tapped row's views and
 * passes them to Launcher.loadScreen in a Bundle.
 */
package com.cytania.ipaphonetics.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.db.ComparisonDB;

import java.util.ArrayList;
import java.util.List;

public class Extra_Content_Comparisons extends Fragment {

    ComparisonDB comparisonDB;
    ListView comparisonList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comparisonDB = new ComparisonDB(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.screen_extra_comparisons, null, false);
        comparisonList = v.findViewById(R.id.comparisonList);

        // Only indices 0 and 1 of each pair array are used, as the first and second sound.
        ArrayList<String[]> pairs = comparisonDB.getPairs();

        List<SingleItem> items = new ArrayList<>();

        for(String[] pair : pairs) {
            items.add(new SingleItem(pair[0], pair[1]));
        }

        ItemAdapter adapter = new ItemAdapter(getContext(), 0, items);
        comparisonList.setAdapter(adapter);

        // The sounds come from the row's TextViews, not the item list; the "firstSound" and
        // "secondSound" keys match the arguments Extra_Content_Comparison_Single reads.
        comparisonList.setOnItemClickListener((adapterView, view, i, l) -> {
            Bundle bundle = new Bundle();
            String firstSound = ((TextView) view.findViewById(R.id.firstSound)).getText().toString();
            String secondSound = ((TextView) view.findViewById(R.id.secondSound)).getText().toString();

            bundle.putString("firstSound", firstSound);
            bundle.putString("secondSound", secondSound);

            // Load screen
            ((Launcher) getActivity()).loadScreen("extra_comparison_single", bundle);
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pairs are already copied into the adapter's list, so closing the database here does
        // not empty the shown rows.
        comparisonDB.shutdown();
    }

    private class SingleItem {
        private String firstSound, secondSound;

        public SingleItem(String firstSound, String secondSound) {
            this.firstSound = firstSound;
            this.secondSound = secondSound;
        }

        public String getFirstSound() {
            return firstSound;
        }

        public String getSecondSound() {
            return secondSound;
        }
    }

    private class ItemAdapter extends ArrayAdapter<SingleItem> {

        List<SingleItem> items;

        /**
         * Resource 0 is passed because getView inflates item_sound_comparison itself rather than
         * using the base adapter's layout.
         */
        public ItemAdapter(Context context, int resource, List<SingleItem> objects) {
            super(context, resource, objects);

            this.items = objects;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            ItemHolder holder;

            // A new row gets its ItemHolder stored as the tag, and a recycled row reuses that tag,
            // so findViewById runs once per row view.
            if(v == null) {
                LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = l.inflate(R.layout.item_sound_comparison, parent, false);

                holder = new ItemHolder(v);
                v.setTag(holder);

            } else {
                holder = (ItemHolder) v.getTag();
            }

            // Both texts are set on every call because a recycled row still shows the sounds of
            // its previous item.
            holder.firstSound.setText(items.get(position).getFirstSound());
            holder.secondSound.setText(items.get(position).getSecondSound());

            return v;
        }

        /**
         * Holds the two TextViews of one row so recycled rows skip the lookups.
         */
        public class ItemHolder {
            TextView firstSound, secondSound;

            public ItemHolder(View v) {
                firstSound = v.findViewById(R.id.firstSound);
                secondSound = v.findViewById(R.id.secondSound);
            }
        }
    }

}
