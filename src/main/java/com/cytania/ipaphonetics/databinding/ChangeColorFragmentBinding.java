/*
 * Wraps the change-color fragment layout in a holder that references only its LinearLayout root;
 * bind looks up no child ids.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytania.ipaphonetics.R;

public final class ChangeColorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChangeColorFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.change_color_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeColorFragmentBinding bind(@NonNull View rootView) {
    // bind performs no id lookups, so this explicit check is its only guard against a null root;
    // the cast below then requires a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChangeColorFragmentBinding((LinearLayout) rootView);
  }
}
