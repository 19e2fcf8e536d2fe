/*
 * Binds the fragment_yt layout, which has one required child: an image button used as a play
 * control inside a LinearLayout root. inflate creates the tree, optionally attaches it, and
 * delegates to bind. bind returns the binding or throws when the button is missing.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentYtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton youtubePlayBtn;

    private FragmentYtBinding(@NonNull LinearLayout rootView,
        @NonNull ImageButton youtubePlayBtn) {
        this.rootView = rootView;
        this.youtubePlayBtn = youtubePlayBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYtBinding bind(@NonNull View rootView) {
        // There is a single lookup here, so the failure branch can name R.id.youtubePlayBtn
        // directly instead of tracking the id in a variable.
        ImageButton youtubePlayBtn = ViewBindings.findChildViewById(rootView, R.id.youtubePlayBtn);
        if (youtubePlayBtn == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.youtubePlayBtn)
                )
            );
        }

        // This return is reached only when the button was found. The root must be a LinearLayout,
        // or the cast throws ClassCastException.
        return new FragmentYtBinding((LinearLayout) rootView, youtubePlayBtn);
    }
}
