/*
 * Binds the fragment_text layout, whose only required child is the stepContent text view under a
 * LinearLayout root. With a single lookup, bind needs no labelled block. It throws at once, naming
 * stepContent, if the view is absent.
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

public final class FragmentTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stepContent;

    private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull TextView stepContent) {
        this.rootView = rootView;
        this.stepContent = stepContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextBinding bind(@NonNull View rootView) {
        // The id constant is used directly because there is only one lookup, so no variable is
        // needed to remember which one failed.
        TextView stepContent = ViewBindings.findChildViewById(rootView, R.id.stepContent);
        if (stepContent == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.stepContent)
                )
            );
        }

        // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
        // after the lookup has already succeeded.
        return new FragmentTextBinding((LinearLayout) rootView, stepContent);
    }
}
