/*
 * Binds a layout with a LinearLayout root and two required TextViews, lessonID and serviceTitle,
 * into one object whose public fields point at those views. The inflate methods create the tree
 * and pass it to bind. bind finds each child by ID and fails with the name of the first one it
 * cannot find, so a returned binding never holds a null field.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class LessonSingleSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonID;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public static LessonSingleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSingleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attaching is done
    // separately below, and with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lesson_single_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LessonSingleSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonID,
      @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.lessonID = lessonID;
    this.serviceTitle = serviceTitle;
  }

  @NonNull
  public static LessonSingleSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the missing view. If lessonID is found
    // but serviceTitle is not, the message names serviceTitle.
    missingId: {
      id = R.id.lessonID;
      TextView lessonID = ViewBindings.findChildViewById(rootView, id);
      if (lessonID == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LessonSingleSimpleBinding((LinearLayout) rootView, lessonID, serviceTitle);
    }
    // Report the ID of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
