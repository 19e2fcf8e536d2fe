/*
 * Wraps the play-speak layout's RelativeLayout root and exposes no child views. bind looks nothing
 * up by id; it only rejects a null root and casts it. inflate builds the tree from the layout
 * resource and passes its root to bind.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytania.ipaphonetics.R;

public final class ActivityPlaySpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityPlaySpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, adding the root below throws.
    View root = inflater.inflate(R.layout.activity_play_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityPlaySpeakBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityPlaySpeakBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only case reported here. A root that is not a
    // RelativeLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlaySpeakBinding((RelativeLayout) rootView);
  }
}
