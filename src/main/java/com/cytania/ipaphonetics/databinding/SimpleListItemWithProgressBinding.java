/*
 * Binds simple_list_item_with_progress, a LinearLayout row with description, id, lesson-number and
 * title texts, a lessonDetails LinearLayout and a lessonProgress ProgressBar, to final fields.
 * inflate hands the new row to bind, which fetches the six views by ID in a fixed order and fails
 * with a NullPointerException naming the first absent one, so a returned binding always has every
 * field set.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SimpleListItemWithProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Named after the view's ID; inside bind the name id holds the int resource ID, so this view is
   * kept in id_ there.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout lessonDetails;

  @NonNull
  public final TextView lessonNumber;

  @NonNull
  public final ProgressBar lessonProgress;

  @NonNull
  public final TextView title;

  private SimpleListItemWithProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView id, @NonNull LinearLayout lessonDetails,
      @NonNull TextView lessonNumber, @NonNull ProgressBar lessonProgress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.id = id;
    this.lessonDetails = lessonDetails;
    this.lessonNumber = lessonNumber;
    this.lessonProgress = lessonProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is neither attached nor given layout params from a container; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params suited to parent without adding it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_list_item_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemWithProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Only the first missing ID is reported: a row lacking both description and title names
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The int id now holds the resource ID R.id.id; the TextView goes into id_ so the two names
      // don't clash.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.lessonDetails;
      LinearLayout lessonDetails = ViewBindings.findChildViewById(rootView, id);
      if (lessonDetails == null) {
        break missingId;
      }

      id = R.id.lessonNumber;
      TextView lessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (lessonNumber == null) {
        break missingId;
      }

      // A view under this ID that is not a ProgressBar throws ClassCastException here instead of
      // the missing-view error.
      id = R.id.lessonProgress;
      ProgressBar lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups, so a missing child is reported before a
      // wrong root type.
      return new SimpleListItemWithProgressBinding((LinearLayout) rootView, description, id_,
          lessonDetails, lessonNumber, lessonProgress, title);
    }
    // id still holds the failed lookup's ID; getResourceName gives the package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
