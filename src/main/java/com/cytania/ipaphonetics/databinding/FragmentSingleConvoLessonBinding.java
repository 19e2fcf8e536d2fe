/*
 * Holds typed references to the views of the fragment_single_convo_lesson layout, so callers reach
 * them without repeated lookups. Callers either let inflate build the view tree from that layout
 * or pass an existing tree to bind. Both routes end in bind, which finds the fifteen required
 * children by id and passes them, with the root, to the private constructor. Every field is final
 * and set once, so a binding never changes after it is built. If any required child is absent,
 * bind throws instead of returning, naming the first id that failed.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cytania.ipaphonetics.R;

public final class FragmentSingleConvoLessonBinding implements ViewBinding {
    /**
     * The root of the layout's tree, kept private and exposed only through getRoot, which narrows
     * the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout navigationButtons;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView pastResultTV;

    @NonNull
    public final ImageButton playRecordButton;

    @NonNull
    public final LinearLayout playerContainer;

    @NonNull
    public final LinearLayout practiceButtons;

    @NonNull
    public final TextView practiceTextTV;

    @NonNull
    public final Button prevButton;

    @NonNull
    public final ImageButton recognitionButton;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton replayButton;

    @NonNull
    public final LinearLayout stepContent;

    @NonNull
    public final TextView stepIndicator;

    @NonNull
    public final TextView stepTextContent;

    /**
     * The video surface from the ExoPlayer UI library, and the only child here whose type is not
     * an android.widget class.
     */
    @NonNull
    public final PlayerView stepVideoContent;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null; the non-null annotations on the public fields rely on that.
     */
    private FragmentSingleConvoLessonBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout navigationButtons, @NonNull Button nextButton,
        @NonNull TextView pastResultTV, @NonNull ImageButton playRecordButton,
        @NonNull LinearLayout playerContainer, @NonNull LinearLayout practiceButtons,
        @NonNull TextView practiceTextTV, @NonNull Button prevButton,
        @NonNull ImageButton recognitionButton, @NonNull ImageButton recordButton,
        @NonNull ImageButton replayButton, @NonNull LinearLayout stepContent,
        @NonNull TextView stepIndicator, @NonNull TextView stepTextContent,
        @NonNull PlayerView stepVideoContent) {
        this.rootView = rootView;
        this.navigationButtons = navigationButtons;
        this.nextButton = nextButton;
        this.pastResultTV = pastResultTV;
        this.playRecordButton = playRecordButton;
        this.playerContainer = playerContainer;
        this.practiceButtons = practiceButtons;
        this.practiceTextTV = practiceTextTV;
        this.prevButton = prevButton;
        this.recognitionButton = recognitionButton;
        this.recordButton = recordButton;
        this.replayButton = replayButton;
        this.stepContent = stepContent;
        this.stepIndicator = stepIndicator;
        this.stepTextContent = stepTextContent;
        this.stepVideoContent = stepVideoContent;
    }

    /**
     * Returns the same view that bind received, typed as RelativeLayout to match the cast done
     * there.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams built from a container and is left
     * unattached.
     */
    @NonNull
    public static FragmentSingleConvoLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it uses parent only to build the root's
     * LayoutParams, and attaching is then done by hand with addView. Passing attachToParent true
     * with a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static FragmentSingleConvoLessonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_single_convo_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the new root rather than the parent keeps the lookups inside this layout's own
        // tree, even after it has been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout. The root itself must be a RelativeLayout, or
     * the cast at the return throws ClassCastException.
     */
    @NonNull
    public static FragmentSingleConvoLessonBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // Lookups run in field order and stop at the first failure. For example, if nextButton is
        // absent, id is left at R.id.nextButton and the later fourteen lookups never run, even if
        // some of them would also fail.
        missingId: {
            id = R.id.navigationButtons;
            RelativeLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationButtons == null) {
                break missingId;
            }

            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pastResultTV;
            TextView pastResultTV = ViewBindings.findChildViewById(rootView, id);
            if (pastResultTV == null) {
                break missingId;
            }

            id = R.id.playRecordButton;
            ImageButton playRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (playRecordButton == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.practiceButtons;
            LinearLayout practiceButtons = ViewBindings.findChildViewById(rootView, id);
            if (practiceButtons == null) {
                break missingId;
            }

            id = R.id.practiceTextTV;
            TextView practiceTextTV = ViewBindings.findChildViewById(rootView, id);
            if (practiceTextTV == null) {
                break missingId;
            }

            id = R.id.prevButton;
            Button prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.recognitionButton;
            ImageButton recognitionButton = ViewBindings.findChildViewById(rootView, id);
            if (recognitionButton == null) {
                break missingId;
            }

            id = R.id.recordButton;
            ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.replayButton;
            ImageButton replayButton = ViewBindings.findChildViewById(rootView, id);
            if (replayButton == null) {
                break missingId;
            }

            id = R.id.stepContent;
            LinearLayout stepContent = ViewBindings.findChildViewById(rootView, id);
            if (stepContent == null) {
                break missingId;
            }

            id = R.id.stepIndicator;
            TextView stepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepIndicator == null) {
                break missingId;
            }

            id = R.id.stepTextContent;
            TextView stepTextContent = ViewBindings.findChildViewById(rootView, id);
            if (stepTextContent == null) {
                break missingId;
            }

            // This is the last lookup. Control reaches the return only when all fifteen succeed,
            // so a binding never holds a null field.
            id = R.id.stepVideoContent;
            PlayerView stepVideoContent = ViewBindings.findChildViewById(rootView, id);
            if (stepVideoContent == null) {
                break missingId;
            }

            // The cast is checked only at run time. A root of another type throws
            // ClassCastException here, after every child was found.
            return new FragmentSingleConvoLessonBinding((RelativeLayout) rootView, navigationButtons,
                nextButton, pastResultTV, playRecordButton, playerContainer, practiceButtons,
                practiceTextTV, prevButton, recognitionButton, recordButton, replayButton,
                stepContent, stepIndicator, stepTextContent, stepVideoContent);
        }
        // Reached only through a break. getResourceName turns the int id into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers need no try block. The message names one
        // id only, however many are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
