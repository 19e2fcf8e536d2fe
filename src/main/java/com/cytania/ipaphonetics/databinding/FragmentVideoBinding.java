/*
 * Gives typed access to the fragment_video layout: a frame container, a play button drawn over the
 * video, and the platform VideoView. inflate builds the tree and, if asked, adds it to a parent,
 * then hands the root to bind. bind looks up each child by id and wraps them in a binding whose
 * fields never change. It throws, naming the first absent child, when any lookup fails.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutVideo;

    @NonNull
    public final ImageButton singleLessonOnVideoPlayBtn;

    /**
     * This is the framework VideoView, unlike the ExoPlayer PlayerView used by the video bindings
     * above, so callers drive playback through the platform API.
     */
    @NonNull
    public final VideoView singleLessonVideo;

    private FragmentVideoBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout frameLayoutVideo, @NonNull ImageButton singleLessonOnVideoPlayBtn,
        @NonNull VideoView singleLessonVideo) {
        this.rootView = rootView;
        this.frameLayoutVideo = frameLayoutVideo;
        this.singleLessonOnVideoPlayBtn = singleLessonOnVideoPlayBtn;
        this.singleLessonVideo = singleLessonVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // The lookups go in order: frameLayoutVideo, singleLessonOnVideoPlayBtn, then
        // singleLessonVideo. Because id is reassigned before each one, a missing play button
        // leaves id at R.id.singleLessonOnVideoPlayBtn, and the video lookup is skipped.
        missingId: {
            id = R.id.frameLayoutVideo;
            FrameLayout frameLayoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutVideo == null) {
                break missingId;
            }

            id = R.id.singleLessonOnVideoPlayBtn;
            ImageButton singleLessonOnVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (singleLessonOnVideoPlayBtn == null) {
                break missingId;
            }

            id = R.id.singleLessonVideo;
            VideoView singleLessonVideo = ViewBindings.findChildViewById(rootView, id);
            if (singleLessonVideo == null) {
                break missingId;
            }

            // The binding is created only after all three lookups return non-null views. A root
            // that is not a LinearLayout throws ClassCastException here.
            return new FragmentVideoBinding((LinearLayout) rootView, frameLayoutVideo,
                singleLessonOnVideoPlayBtn, singleLessonVideo);
        }
        // getResourceName converts the saved int id into its package:type/name form so that the
        // exception message says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
