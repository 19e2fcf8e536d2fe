/*
 * Shows the "content" string from the fragment's arguments as black text on a white background.
 * Arguments must be set before the view is created, because they are read without a null check.
 */
package com.cytania.ipaphonetics.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.R;

public class FragmentText extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_text,container,false);
        TextView txt=v.findViewById(R.id.stepContent);
        txt.setBackgroundColor(Color.WHITE);
        txt.setTextColor(Color.BLACK);
        txt.setText(getArguments().getString("content"));

        return v;
    }
}
