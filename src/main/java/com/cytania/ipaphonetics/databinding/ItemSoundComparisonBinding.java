/*
 * Wraps an item_sound_comparison view tree: two text views, firstSound and secondSound, under a
 * LinearLayout root. inflate produces the tree and passes its root to bind. bind finds both
 * children and builds the binding, or throws naming the first one that is absent.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ItemSoundComparisonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstSound;

    @NonNull
    public final TextView secondSound;

    private ItemSoundComparisonBinding(@NonNull LinearLayout rootView,
        @NonNull TextView firstSound, @NonNull TextView secondSound) {
        this.rootView = rootView;
        this.firstSound = firstSound;
        this.secondSound = secondSound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSoundComparisonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoundComparisonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached. It is added to the parent by hand only when attachToParent
        // is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sound_comparison, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSoundComparisonBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // firstSound is looked up before secondSound. If both are missing, id still equals
        // R.id.firstSound at the break, so the message names firstSound.
        missingId: {
            id = R.id.firstSound;
            TextView firstSound = ViewBindings.findChildViewById(rootView, id);
            if (firstSound == null) {
                break missingId;
            }

            id = R.id.secondSound;
            TextView secondSound = ViewBindings.findChildViewById(rootView, id);
            if (secondSound == null) {
                break missingId;
            }

            // This line is reached only when both views were found. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new ItemSoundComparisonBinding((LinearLayout) rootView, firstSound, secondSound);
        }
        // getResourceName turns the numeric id left by the break into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
