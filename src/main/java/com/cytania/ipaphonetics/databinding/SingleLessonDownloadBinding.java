/*
 * Ties the single_lesson_download layout to one ImageView and three TextViews under a LinearLayout
 * root. inflate builds the hierarchy and bind collects the four children, failing on the first one
 * that cannot be found, so every field of a returned object refers to a found view.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SingleLessonDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView lessonID;

  @NonNull
  public final TextView lessonTitle;

  /**
   * Only reachable from bind, after all four lookups have succeeded.
   */
  private SingleLessonDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull TextView downloadStatus,
      @NonNull TextView lessonID, @NonNull TextView lessonTitle) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.downloadStatus = downloadStatus;
    this.lessonID = lessonID;
    this.lessonTitle = lessonTitle;
  }

  /**
   * Returns the root as a LinearLayout, the same view bind was called with.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLessonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters suited to parent
    // while inflate still returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.single_lesson_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLessonDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If downloadStatus is missing, the search ends at that step with id equal to
    // R.id.downloadStatus; downloadIcon is thrown away and lessonID and lessonTitle are not looked
    // up.
    missingId: {
      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.lessonID;
      TextView lessonID = ViewBindings.findChildViewById(rootView, id);
      if (lessonID == null) {
        break missingId;
      }

      id = R.id.lessonTitle;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new SingleLessonDownloadBinding((LinearLayout) rootView, downloadIcon, downloadStatus,
          lessonID, lessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
