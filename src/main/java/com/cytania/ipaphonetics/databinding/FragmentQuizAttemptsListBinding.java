/*
 * Holds typed references to the views of one inflated layout: a coordinator root, a recycler list
 * and a floating button. The one-argument inflate delegates to the three-argument one, which
 * creates the root from the layout resource and hands it to bind. bind looks up both children by
 * id and builds the instance only when both are present. Callers read the public final fields
 * directly, and getRoot returns the root that a fragment would hand back as its content view.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.R;

public final class FragmentQuizAttemptsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView attemptsList;

  @NonNull
  public final FloatingActionButton loadMoreAttemptsButton;

  @NonNull
  public static FragmentQuizAttemptsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAttemptsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // attaching, so bind always receives the layout root itself. Attaching happens below, and a
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz_attempts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentQuizAttemptsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView attemptsList, @NonNull FloatingActionButton loadMoreAttemptsButton) {
    this.rootView = rootView;
    this.attemptsList = attemptsList;
    this.loadMoreAttemptsButton = loadMoreAttemptsButton;
  }

  @NonNull
  public static FragmentQuizAttemptsListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attempts_list;
      RecyclerView attemptsList = ViewBindings.findChildViewById(rootView, id);
      if (attemptsList == null) {
        break missingId;
      }

      id = R.id.loadMoreAttemptsButton;
      FloatingActionButton loadMoreAttemptsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreAttemptsButton == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentQuizAttemptsListBinding((CoordinatorLayout) rootView, attemptsList,
          loadMoreAttemptsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
