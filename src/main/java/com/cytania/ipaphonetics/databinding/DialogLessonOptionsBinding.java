/*
 * Binds the dialog_lesson_options layout, a LinearLayout root with two Buttons, to typed fields.
 * The inflate overloads create the tree, optionally add it to a parent, and hand it to bind. bind
 * checks both buttons in order and throws NullPointerException naming the first id it cannot find,
 * so a binding is only ever built with both buttons present.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class DialogLessonOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goFullLesson;

  @NonNull
  public final Button goQuickView;

  @NonNull
  public static DialogLessonOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the LinearLayout itself; passing true would
    // return the parent.
    View root = inflater.inflate(R.layout.dialog_lesson_options, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogLessonOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button goFullLesson,
      @NonNull Button goQuickView) {
    this.rootView = rootView;
    this.goFullLesson = goFullLesson;
    this.goQuickView = goQuickView;
  }

  @NonNull
  public static DialogLessonOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // goFullLesson is checked before goQuickView, so when both are missing the message names
    // goFullLesson; only when it is present does goQuickView get reported.
    missingId: {
      id = R.id.goFullLesson;
      Button goFullLesson = ViewBindings.findChildViewById(rootView, id);
      if (goFullLesson == null) {
        break missingId;
      }

      id = R.id.goQuickView;
      Button goQuickView = ViewBindings.findChildViewById(rootView, id);
      if (goQuickView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogLessonOptionsBinding((LinearLayout) rootView, goFullLesson, goQuickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
