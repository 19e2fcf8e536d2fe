/*
 * Binds the ux_rating layout: a LinearLayout root holding a star text view and a rating bar. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up starText and then
 * ux_rating_bar by id, returning a binding with both as public final fields, or throwing with the
 * name of the first one missing. getRoot returns the root given to bind.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class UxRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView starText;

  @NonNull
  public final RatingBar uxRatingBar;

  private UxRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView starText,
      @NonNull RatingBar uxRatingBar) {
    this.rootView = rootView;
    this.starText = starText;
    this.uxRatingBar = uxRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated LinearLayout, not the parent, is returned and can be
    // bound. A true attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.ux_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxRatingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order with id updated before each, so a break leaves id on the first
    // missing view. If starText is absent, the rating bar is never searched for and the error
    // names starText.
    missingId: {
      id = R.id.starText;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.ux_rating_bar;
      RatingBar uxRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (uxRatingBar == null) {
        break missingId;
      }

      return new UxRatingBinding((LinearLayout) rootView, starText, uxRatingBar);
    }
    // Converting the id to its resource name gives a message such as one ending in
    // package:id/ux_rating_bar when only the rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
