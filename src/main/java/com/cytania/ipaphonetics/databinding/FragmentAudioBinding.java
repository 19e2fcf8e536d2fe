/*
 * Binds the fragment_audio layout to typed references for its play button and text view, and
 * checks that both exist before any binding object is built. Both inflate overloads lead into
 * bind. bind looks up each required child by id in a fixed order, then either returns an instance
 * holding them all or throws an exception naming the first missing id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioPlayBtn;

  @NonNull
  public final TextView singleLessonAudioText;

  /**
   * Private so that instances only come from bind, which has already confirmed every argument is
   * non-null.
   */
  private FragmentAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton audioPlayBtn,
      @NonNull TextView singleLessonAudioText) {
    this.rootView = rootView;
    this.audioPlayBtn = audioPlayBtn;
    this.singleLessonAudioText = singleLessonAudioText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is inflated detached and then
   * added by hand, so when the flag is false parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioPlayBtn;
      ImageButton audioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayBtn == null) {
        break missingId;
      }

      id = R.id.singleLessonAudioText;
      TextView singleLessonAudioText = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonAudioText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAudioBinding((RelativeLayout) rootView, audioPlayBtn,
          singleLessonAudioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
