/*
 * Binds the extra-practice layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up a RecyclerView and a Button by id and throws
 * as soon as either is absent. The root must be a LinearLayout, because bind casts it.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivityExtraPracticeIpaFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ipaCombinationsList;

  @NonNull
  public final Button typeYourCombination;

  @NonNull
  public static ActivityExtraPracticeIpaFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraPracticeIpaFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, and the root is added below
    // instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_extra_practice_ipa_focus, parent, false);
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

  private ActivityExtraPracticeIpaFocusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ipaCombinationsList, @NonNull Button typeYourCombination) {
    this.rootView = rootView;
    this.ipaCombinationsList = ipaCombinationsList;
    this.typeYourCombination = typeYourCombination;
  }

  @NonNull
  public static ActivityExtraPracticeIpaFocusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.ipaCombinationsList;
      RecyclerView ipaCombinationsList = ViewBindings.findChildViewById(rootView, id);
      if (ipaCombinationsList == null) {
        break missingId;
      }

      id = R.id.typeYourCombination;
      Button typeYourCombination = ViewBindings.findChildViewById(rootView, id);
      if (typeYourCombination == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ActivityExtraPracticeIpaFocusBinding((LinearLayout) rootView, ipaCombinationsList,
          typeYourCombination);
    }
    // Reached only through a break, with id holding the first id not found. For example, if
    // ipaCombinationsList is present but typeYourCombination is not, the message names
    // typeYourCombination.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
