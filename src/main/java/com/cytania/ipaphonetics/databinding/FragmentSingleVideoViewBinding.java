/*
 * Wraps a view tree from the fragment_single_video_view layout and exposes its player view, the
 * go-full-lesson button and the play button as typed final fields. Both inflate overloads end in
 * bind, which looks up the three children in a fixed order. bind then either builds the binding or
 * throws with the id of the first child it could not find.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cytania.ipaphonetics.R;

public final class FragmentSingleVideoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final Button goFullLesson;

    @NonNull
    public final ImageButton playButton;

    private FragmentSingleVideoViewBinding(@NonNull LinearLayout rootView,
        @NonNull PlayerView exoPlayerView, @NonNull Button goFullLesson,
        @NonNull ImageButton playButton) {
        this.rootView = rootView;
        this.exoPlayerView = exoPlayerView;
        this.goFullLesson = goFullLesson;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleVideoViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater can build the root's LayoutParams.
        // Attaching happens on the next lines, and it requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_single_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleVideoViewBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // Lookup order is exoPlayerView, goFullLesson, then playButton. If the player view is
        // missing, the error names it even when both buttons are also absent.
        missingId: {
            id = R.id.exoPlayerView;
            PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayerView == null) {
                break missingId;
            }

            id = R.id.goFullLesson;
            Button goFullLesson = ViewBindings.findChildViewById(rootView, id);
            if (goFullLesson == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // though all three children were found.
            return new FragmentSingleVideoViewBinding((LinearLayout) rootView, exoPlayerView,
                goFullLesson, playButton);
        }
        // Only a break reaches this line, and id then holds the id of the lookup that came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
