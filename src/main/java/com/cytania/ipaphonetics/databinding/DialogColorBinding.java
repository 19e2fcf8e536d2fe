/*
 * Maps the dialog_color layout to typed fields: four RadioButton options and a RadioGroup, all
 * under a LinearLayout root. Inflation always flows into bind. bind looks up the five ids one by
 * one and throws on the first that is missing, so a returned binding has every field set. bind
 * checks only that each view is present and that it casts to the field's type, not where each
 * button sits in the tree.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class DialogColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton blackWhiteColor;

  @NonNull
  public final RadioGroup changeColor;

  @NonNull
  public final RadioButton defaultColor;

  @NonNull
  public final RadioButton highContrastColor;

  @NonNull
  public final RadioButton nightMode;

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated LinearLayout as the returned view, since inflate with true
    // would return the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_color, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogColorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton blackWhiteColor, @NonNull RadioGroup changeColor,
      @NonNull RadioButton defaultColor, @NonNull RadioButton highContrastColor,
      @NonNull RadioButton nightMode) {
    this.rootView = rootView;
    this.blackWhiteColor = blackWhiteColor;
    this.changeColor = changeColor;
    this.defaultColor = defaultColor;
    this.highContrastColor = highContrastColor;
    this.nightMode = nightMode;
  }

  @NonNull
  public static DialogColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order blackWhiteColor, changeColor, defaultColor, highContrastColor,
    // nightMode; if only nightMode is absent, the first four succeed and the message names
    // nightMode.
    missingId: {
      id = R.id.blackWhiteColor;
      RadioButton blackWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (blackWhiteColor == null) {
        break missingId;
      }

      id = R.id.changeColor;
      // The group is fetched by its own id and typed as RadioGroup; the buttons are also found by
      // id rather than through the group.
      RadioGroup changeColor = ViewBindings.findChildViewById(rootView, id);
      if (changeColor == null) {
        break missingId;
      }

      id = R.id.defaultColor;
      RadioButton defaultColor = ViewBindings.findChildViewById(rootView, id);
      if (defaultColor == null) {
        break missingId;
      }

      id = R.id.highContrastColor;
      RadioButton highContrastColor = ViewBindings.findChildViewById(rootView, id);
      if (highContrastColor == null) {
        break missingId;
      }

      id = R.id.nightMode;
      RadioButton nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogColorBinding((LinearLayout) rootView, blackWhiteColor, changeColor,
          defaultColor, highContrastColor, nightMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
