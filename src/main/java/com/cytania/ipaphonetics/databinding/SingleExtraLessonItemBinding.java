/*
 * Holds the root LinearLayout of single_extra_lesson_item together with its three TextViews.
 * Callers obtain it from inflate, which creates the view hierarchy, or from bind, which accepts
 * one already created; both run the same lookups.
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

public final class SingleExtraLessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are final and set once by the constructor, so they keep
   * pointing at the views found when bind ran.
   */
  @NonNull
  public final TextView extraLessonDescription;

  @NonNull
  public final TextView extraLessonID;

  @NonNull
  public final TextView extraLessonTitle;

  private SingleExtraLessonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraLessonDescription, @NonNull TextView extraLessonID,
      @NonNull TextView extraLessonTitle) {
    this.rootView = rootView;
    this.extraLessonDescription = extraLessonDescription;
    this.extraLessonID = extraLessonID;
    this.extraLessonTitle = extraLessonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no addView happens and the root
   * carries no parent-derived layout parameters.
   */
  @NonNull
  public static SingleExtraLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleExtraLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_extra_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleExtraLessonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go description, ID, title; the first null breaks out with id still set to that
    // view's ID, and nothing after it is searched.
    missingId: {
      id = R.id.extraLessonDescription;
      TextView extraLessonDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraLessonDescription == null) {
        break missingId;
      }

      id = R.id.extraLessonID;
      TextView extraLessonID = ViewBindings.findChildViewById(rootView, id);
      if (extraLessonID == null) {
        break missingId;
      }

      id = R.id.extraLessonTitle;
      TextView extraLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraLessonTitle == null) {
        break missingId;
      }

      return new SingleExtraLessonItemBinding((LinearLayout) rootView, extraLessonDescription,
          extraLessonID, extraLessonTitle);
    }
    // The name from getResourceName is added to the message so a layout lacking, say,
    // extraLessonTitle reports an ID ending in id/extraLessonTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
