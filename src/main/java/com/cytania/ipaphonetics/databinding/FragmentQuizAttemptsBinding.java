/*
 * Binds the fragment_quiz_attempts layout, giving typed access to six TextViews and two
 * MaterialButtons under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind, which looks up the eight ids in alphabetical order and throws on the first one absent.
 * Layout ids are snake_case, and each view is exposed as the camelCase field of the same words;
 * for example, quiz_title becomes quizTitle.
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

import com.google.android.material.button.MaterialButton;
import com.cytania.ipaphonetics.R;

public final class FragmentQuizAttemptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptId;

  @NonNull
  public final TextView completedTime;

  @NonNull
  public final TextView quizId;

  @NonNull
  public final TextView quizTitle;

  /**
   * Typed as MaterialButton, so the layout must declare this id on a MaterialButton or a subclass.
   * A plain Button fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton resumeQuizButton;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialButton viewResultButton;

  /**
   * Nine parameters, six of them TextView, in the same order as bind's lookups. Same-typed
   * arguments can be swapped without a compile error, so any new view must go in matching
   * positions in both places.
   */
  private FragmentQuizAttemptsBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptId,
      @NonNull TextView completedTime, @NonNull TextView quizId, @NonNull TextView quizTitle,
      @NonNull MaterialButton resumeQuizButton, @NonNull TextView startTime,
      @NonNull TextView status, @NonNull MaterialButton viewResultButton) {
    this.rootView = rootView;
    this.attemptId = attemptId;
    this.completedTime = completedTime;
    this.quizId = quizId;
    this.quizTitle = quizTitle;
    this.resumeQuizButton = resumeQuizButton;
    this.startTime = startTime;
    this.status = status;
    this.viewResultButton = viewResultButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_attempts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAttemptsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Trace: a tree lacking only start_time passes the first five checks, sets id to
      // R.id.start_time, finds null and breaks. The message then names start_time, and status and
      // view_result_button are never looked up.
      id = R.id.attempt_id;
      TextView attemptId = ViewBindings.findChildViewById(rootView, id);
      if (attemptId == null) {
        break missingId;
      }

      id = R.id.completed_time;
      TextView completedTime = ViewBindings.findChildViewById(rootView, id);
      if (completedTime == null) {
        break missingId;
      }

      id = R.id.quiz_id;
      TextView quizId = ViewBindings.findChildViewById(rootView, id);
      if (quizId == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.resume_quiz_button;
      MaterialButton resumeQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeQuizButton == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.view_result_button;
      MaterialButton viewResultButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResultButton == null) {
        break missingId;
      }

      return new FragmentQuizAttemptsBinding((LinearLayout) rootView, attemptId, completedTime,
          quizId, quizTitle, resumeQuizButton, startTime, status, viewResultButton);
    }
    // The message carries the snake_case resource name, such as
    // com.cytania.ipaphonetics:id/quiz_id, not the camelCase field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
