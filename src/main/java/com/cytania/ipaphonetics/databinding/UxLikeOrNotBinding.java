/*
 * Binds the ux_like_or_not layout: a LinearLayout root with two radio buttons, one for not useful
 * and one for useful. inflate builds the layout and passes its root to bind. bind finds the two
 * buttons by id, not-useful first, and returns a binding exposing them as public final fields. If
 * either button is missing, it throws instead of returning a partial binding.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class UxLikeOrNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton uxNotUseful;

  @NonNull
  public final RadioButton uxUseful;

  private UxLikeOrNotBinding(@NonNull LinearLayout rootView, @NonNull RadioButton uxNotUseful,
      @NonNull RadioButton uxUseful) {
    this.rootView = rootView;
    this.uxNotUseful = uxNotUseful;
    this.uxUseful = uxUseful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxLikeOrNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxLikeOrNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates with attach false so it returns the layout's own root rather than the
    // parent. The root is then added to the parent only on request, which makes a non-null parent
    // a requirement when attachToParent is true.
    View root = inflater.inflate(R.layout.ux_like_or_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxLikeOrNotBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing button. If
    // ux_not_useful is absent, ux_useful is never looked up and the message names ux_not_useful.
    missingId: {
      id = R.id.ux_not_useful;
      RadioButton uxNotUseful = ViewBindings.findChildViewById(rootView, id);
      if (uxNotUseful == null) {
        break missingId;
      }

      id = R.id.ux_useful;
      RadioButton uxUseful = ViewBindings.findChildViewById(rootView, id);
      if (uxUseful == null) {
        break missingId;
      }

      return new UxLikeOrNotBinding((LinearLayout) rootView, uxNotUseful, uxUseful);
    }
    // The numeric id becomes a resource name of the form package:id/entry, so the message tells
    // which button the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
