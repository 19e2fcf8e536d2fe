/*
 * Fragment that merges the four sound lists of Extra_Practice_IPA_Focus_Single into one ordered
 * list for IPACombinationAdapter, and adds a dialog where any sound can be typed. The typed text
 * goes to launcher.loadScreen as "passedSound" for "ipa_focus_single_screen". onAttach has to
 * store the Launcher first, because onCreateView and onStart both use it.
 */
package com.cytania.ipaphonetics.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.adapter.IPACombinationAdapter;
import com.cytania.ipaphonetics.databinding.ActivityExtraPracticeIpaFocusBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Lists every sound and cluster that the focus screen can look up; a tapped or typed one opens
 * that screen for it.
 */
public class Extra_Practice_IPA_Focus extends Fragment {

    /**
     * Set in onAttach by casting the host context, so the fragment can only be attached to a
     * Launcher; any other host throws ClassCastException.
     */
    Launcher launcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        launcher = (Launcher) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityExtraPracticeIpaFocusBinding binding = ActivityExtraPracticeIpaFocusBinding.inflate(inflater, container, false);

        // A set, because consonants names j twice.
        LinkedHashSet<String> sounds = new LinkedHashSet<>(Arrays.asList(Extra_Practice_IPA_Focus_Single.vowels));
        sounds.addAll(Arrays.asList(Extra_Practice_IPA_Focus_Single.consonants));
        sounds.addAll(Arrays.asList(Extra_Practice_IPA_Focus_Single.startClusters));
        sounds.addAll(Arrays.asList(Extra_Practice_IPA_Focus_Single.endClusters));

        // Set before the adapter is created; the setter is static, so the launcher it stores is
        // shared by every IPACombinationAdapter.
        IPACombinationAdapter.setLauncher(launcher);
        binding.ipaCombinationsList.setAdapter(new IPACombinationAdapter(new ArrayList<>(sounds)));

        binding.typeYourCombination.setOnClickListener(view -> {
            EditText input = new EditText(getContext());
            new AlertDialog.Builder(getContext())
                    .setTitle("Type a sound or cluster")
                    .setView(input)
                    .setPositiveButton("Open", (dialog, which) -> {
                        Bundle data = new Bundle();
                        // The typed text is passed as it is, with no trimming and no check for
                        // empty input.
                        data.putString("passedSound", input.getText().toString());
                        launcher.loadScreen("ipa_focus_single_screen", data);
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        launcher.setActionBarTitle("Focus on one sound");
    }
}
