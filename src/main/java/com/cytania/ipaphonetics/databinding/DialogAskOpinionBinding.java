/*
 * Gives typed access to the dialog_ask_opinion layout, whose LinearLayout root must contain a
 * CheckBox with the id ratingNeverShow. inflate produces the view tree and bind checks for that
 * single child, so a binding exists only when the checkbox was found. Otherwise bind throws
 * NullPointerException with the id's resource name.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class DialogAskOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ratingNeverShow;

  @NonNull
  public static DialogAskOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the addView branch below is skipped and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask_opinion, parent, false);
    // This is the only place the parent is used for attaching; with attachToParent true it must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogAskOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ratingNeverShow) {
    this.rootView = rootView;
    this.ratingNeverShow = ratingNeverShow;
  }

  @NonNull
  public static DialogAskOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ratingNeverShow;
      CheckBox ratingNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (ratingNeverShow == null) {
        break missingId;
      }

      return new DialogAskOpinionBinding((LinearLayout) rootView, ratingNeverShow);
    }
    // Only reachable through the break, when ratingNeverShow is absent; the resource name in the
    // message identifies the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
