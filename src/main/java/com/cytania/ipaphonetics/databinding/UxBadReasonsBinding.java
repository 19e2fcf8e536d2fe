/*
 * Wraps the ux_bad_reasons layout, whose root LinearLayout is the only view it keeps, so no child
 * lookups are done. inflate creates the layout and passes the root to bind, and getRoot returns
 * that root.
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

public final class UxBadReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UxBadReasonsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxBadReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxBadReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root rather than the parent. A true
    // attachToParent then adds the root itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.ux_bad_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxBadReasonsBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure caught here, reported with the
    // message rootView. A root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UxBadReasonsBinding((LinearLayout) rootView);
  }
}
