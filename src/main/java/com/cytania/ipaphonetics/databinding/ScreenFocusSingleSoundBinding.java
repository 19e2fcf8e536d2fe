/*
 * Binds the screen_focus_single_sound layout's VideoView soundVideo and ListView soundsListView to
 * its LinearLayout root. inflate inflates without attaching, adds the root to the parent if asked,
 * and hands it to bind. bind checks soundVideo before soundsListView and stops at the first one
 * that is absent. The binding keeps these references in final fields, so it stays tied to that one
 * tree.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ScreenFocusSingleSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView soundVideo;

  @NonNull
  public final ListView soundsListView;

  private ScreenFocusSingleSoundBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView soundVideo, @NonNull ListView soundsListView) {
    this.rootView = rootView;
    this.soundVideo = soundVideo;
    this.soundsListView = soundsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFocusSingleSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFocusSingleSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means that attachToParent set to true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_focus_single_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFocusSingleSoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.soundVideo;
      VideoView soundVideo = ViewBindings.findChildViewById(rootView, id);
      if (soundVideo == null) {
        break missingId;
      }

      id = R.id.soundsListView;
      ListView soundsListView = ViewBindings.findChildViewById(rootView, id);
      if (soundsListView == null) {
        break missingId;
      }

      // With both children missing, the error names soundVideo, since it is checked first. The
      // LinearLayout cast runs only after both lookups succeed.
      return new ScreenFocusSingleSoundBinding((LinearLayout) rootView, soundVideo, soundsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
