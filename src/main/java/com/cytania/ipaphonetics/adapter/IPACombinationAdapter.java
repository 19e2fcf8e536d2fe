/*
 * Shows a list of strings as tappable RecyclerView rows. Each row is a single TextView inflated
 * from a layout. Tapping a row shows its text in a toast and asks the shared Launcher to open a
 * screen, passing that text in a Bundle. setLauncher must be called before any row is tapped,
 * because the click handler reads the static launcher field.
 */
package com.cytania.ipaphonetics.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.ArrayList;

public class IPACombinationAdapter extends RecyclerView.Adapter<IPACombinationAdapter.ViewHolder>{
    private ArrayList<String> dataSet;
    /**
     * This is static, so one Launcher is shared by every adapter instance. It is set through
     * setLauncher and read in ViewHolder.onClick.
     */
    static Launcher launcher;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes dataSet directly, so the list must still hold at least getItemCount()
        // entries when rows are bound.
        ViewHolder.getTextView(holder).setText(dataSet.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView textView;
        private IPACombinationViewHolderClick listener;

        private ViewHolder(TextView textView, IPACombinationViewHolderClick listener){
            super(textView);
            this.textView = textView;
            this.listener = listener;
            // The holder registers itself as the click handler, so taps go to onClick below.
            textView.setOnClickListener(this);
        }

        static TextView getTextView(ViewHolder holder){
            return holder.textView;
        }

        @Override
        public void onClick(View view) {
            UkataLogger.i("OMG");

            Commons.showToast(launcher,((TextView) view).getText().toString());

            Bundle data = new Bundle();
            // The loaded screen finds the tapped text under the key "passedSound".
            data.putString("passedSound",((TextView) view).getText().toString());
            launcher.loadScreen("ipa_focus_single_screen",data);
        }

        public interface IPACombinationViewHolderClick{
            void onClick(View view);
        }

    }

    @Override
    public IPACombinationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The layout's root must
        // be a TextView, or the cast below fails.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_text_view,parent,false);
        return new IPACombinationAdapter.ViewHolder((TextView) v,(view) -> {

        });
    }

    public IPACombinationAdapter(ArrayList<String> input){
        // The caller's list is kept by reference, not copied.
        dataSet = input;
    }

    public static void setLauncher(Launcher l){
        launcher = l;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

}
