/*
 * Binds six text views of a linear-layout screen into public final fields so callers can fill them
 * without id lookups. The one-argument inflate delegates with no parent. The three-argument
 * inflate builds the root and optionally attaches it, and both end in bind. bind checks the six
 * ids in a fixed order and constructs the binding only when all of them resolve. The constructor
 * is private, so bind is the only way an instance comes into being, and each field is set once.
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

public final class FragmentQuizCollectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  /**
   * This text view's field name matches the int local that bind uses for resource ids, which is
   * why bind names its local copy differently.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView lastAttemptDate;

  @NonNull
  public final TextView latestScore;

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentQuizCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done explicitly afterward,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_collection_details, parent, false);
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

  private FragmentQuizCollectionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView duration, @NonNull TextView id,
      @NonNull TextView lastAttemptDate, @NonNull TextView latestScore, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.duration = duration;
    this.id = id;
    this.lastAttemptDate = lastAttemptDate;
    this.latestScore = latestScore;
    this.title = title;
  }

  @NonNull
  public static FragmentQuizCollectionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.id;
      // The suffix avoids clashing with the int id local that holds the resource currently being
      // checked.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.last_attempt_date;
      TextView lastAttemptDate = ViewBindings.findChildViewById(rootView, id);
      if (lastAttemptDate == null) {
        break missingId;
      }

      id = R.id.latest_score;
      TextView latestScore = ViewBindings.findChildViewById(rootView, id);
      if (latestScore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentQuizCollectionDetailsBinding((LinearLayout) rootView, description, duration,
          id_, lastAttemptDate, latestScore, title);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if the
    // fourth lookup fails, the first three views were found and the message names
    // last_attempt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
