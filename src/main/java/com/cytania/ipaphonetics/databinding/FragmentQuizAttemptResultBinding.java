/*
 * Binds the fragment_quiz_attempt_result layout. Its CoordinatorLayout root holds an overview
 * text, a title text and a LinearLayout container for question views. inflate creates the tree and
 * optionally attaches it before handing it to bind. bind checks attemptOverview,
 * quizQuestionContainer and quizTitle in that order and throws at the first missing one, so a
 * returned binding holds all three.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentQuizAttemptResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView attemptOverview;

  /**
   * A LinearLayout exposed directly, so callers can add or remove child views in it at runtime.
   */
  @NonNull
  public final LinearLayout quizQuestionContainer;

  @NonNull
  public final TextView quizTitle;

  private FragmentQuizAttemptResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView attemptOverview, @NonNull LinearLayout quizQuestionContainer,
      @NonNull TextView quizTitle) {
    this.rootView = rootView;
    this.attemptOverview = attemptOverview;
    this.quizQuestionContainer = quizQuestionContainer;
    this.quizTitle = quizTitle;
  }

  /**
   * The return type narrows ViewBinding's View to CoordinatorLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAttemptResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null. When it is true, parent must be a non-null
   * ViewGroup, because addView is called on it directly.
   */
  @NonNull
  public static FragmentQuizAttemptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_attempt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAttemptResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attemptOverview;
      TextView attemptOverview = ViewBindings.findChildViewById(rootView, id);
      if (attemptOverview == null) {
        break missingId;
      }

      id = R.id.quizQuestionContainer;
      LinearLayout quizQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizQuestionContainer == null) {
        break missingId;
      }

      id = R.id.quizTitle;
      TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new FragmentQuizAttemptResultBinding((CoordinatorLayout) rootView, attemptOverview,
          quizQuestionContainer, quizTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
