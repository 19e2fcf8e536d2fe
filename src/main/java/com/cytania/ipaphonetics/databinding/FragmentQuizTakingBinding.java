/*
 * Collects the views of a quiz-taking screen under a coordinator root: a container for questions,
 * a title, a timer text and a floating submit button. inflate produces the root from its layout,
 * and bind resolves the four children by id in the same order as the fields are declared. An
 * instance therefore exists only when each of the four was found. The fields are final and public,
 * while the root stays private and is reached through getRoot.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.R;

public final class FragmentQuizTakingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a LinearLayout view group, unlike the other three fields, which are text and button
   * views.
   */
  @NonNull
  public final LinearLayout quizQuestionContainer;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final FloatingActionButton submitQuizFloatingButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public static FragmentQuizTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind receives the inflated root. Passing attachToParent as
    // true with a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz_taking, parent, false);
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

  private FragmentQuizTakingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout quizQuestionContainer, @NonNull TextView quizTitle,
      @NonNull FloatingActionButton submitQuizFloatingButton, @NonNull TextView timer) {
    this.rootView = rootView;
    this.quizQuestionContainer = quizQuestionContainer;
    this.quizTitle = quizTitle;
    this.submitQuizFloatingButton = submitQuizFloatingButton;
    this.timer = timer;
  }

  @NonNull
  public static FragmentQuizTakingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.submitQuizFloatingButton;
      FloatingActionButton submitQuizFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitQuizFloatingButton == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new FragmentQuizTakingBinding((CoordinatorLayout) rootView, quizQuestionContainer,
          quizTitle, submitQuizFloatingButton, timer);
    }
    // As an example, a layout lacking the timer lets the first three lookups succeed, leaves id at
    // R.id.timer and produces a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
