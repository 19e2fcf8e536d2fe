/*
 * Gives the single_lesson_item layout a typed wrapper: a RelativeLayout root and five TextViews,
 * lessonIcon among them. bind fills all five fields from the root or throws, and inflate only
 * creates the hierarchy before calling bind, so the two paths yield the same kind of object.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SingleLessonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lessonID;

  /**
   * bind assigns the found view to a TextView, so a view of another class under this ID fails
   * there with a ClassCastException.
   */
  @NonNull
  public final TextView lessonIcon;

  @NonNull
  public final TextView lessonType;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final TextView serviceTitle;

  private SingleLessonItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lessonID,
      @NonNull TextView lessonIcon, @NonNull TextView lessonType,
      @NonNull TextView serviceDescription, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.lessonID = lessonID;
    this.lessonIcon = lessonIcon;
    this.lessonType = lessonType;
    this.serviceDescription = serviceDescription;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false, adding the root to a
   * container is left to the caller.
   */
  @NonNull
  public static SingleLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLessonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order lessonID, lessonIcon, lessonType, serviceDescription,
    // serviceTitle; if lessonType is absent, two found views are dropped, the last two are skipped
    // and id names lessonType.
    missingId: {
      id = R.id.lessonID;
      TextView lessonID = ViewBindings.findChildViewById(rootView, id);
      if (lessonID == null) {
        break missingId;
      }

      id = R.id.lessonIcon;
      TextView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      id = R.id.lessonType;
      TextView lessonType = ViewBindings.findChildViewById(rootView, id);
      if (lessonType == null) {
        break missingId;
      }

      id = R.id.serviceDescription;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      return new SingleLessonItemBinding((RelativeLayout) rootView, lessonID, lessonIcon, lessonType,
          serviceDescription, serviceTitle);
    }
    // The message joins the fixed text with the resource name, for instance one ending in
    // id/lessonType for the case above, and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
