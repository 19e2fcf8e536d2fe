/*
 * Binds the user_input_question_view layout: a LinearLayout root holding a question id and
 * question content text, six correct-answer text views and six edit fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all fourteen children by id, then
 * either returns a binding holding every one of them in public final fields or throws naming the
 * first id it could not find. bind can also wrap a view tree that was inflated elsewhere.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class UserInputQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six correct-answer views and six input fields are numbered 1 to 6 after the ids
   * correct_answer_1 to correct_answer_6 and user_input_1 to user_input_6 that bind looks up.
   */
  @NonNull
  public final TextView correctAnswer1;

  @NonNull
  public final TextView correctAnswer2;

  @NonNull
  public final TextView correctAnswer3;

  @NonNull
  public final TextView correctAnswer4;

  @NonNull
  public final TextView correctAnswer5;

  @NonNull
  public final TextView correctAnswer6;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionId;

  @NonNull
  public final EditText userInput1;

  @NonNull
  public final EditText userInput2;

  @NonNull
  public final EditText userInput3;

  @NonNull
  public final EditText userInput4;

  @NonNull
  public final EditText userInput5;

  @NonNull
  public final EditText userInput6;

  /**
   * The constructor is private, so instances come only from bind. The many same-typed parameters
   * are positional, so the argument order in bind must stay aligned with this list: swapping two
   * TextViews or two EditTexts would still compile but bind the wrong views.
   */
  private UserInputQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctAnswer1, @NonNull TextView correctAnswer2,
      @NonNull TextView correctAnswer3, @NonNull TextView correctAnswer4,
      @NonNull TextView correctAnswer5, @NonNull TextView correctAnswer6,
      @NonNull TextView questionContent, @NonNull TextView questionId,
      @NonNull EditText userInput1, @NonNull EditText userInput2, @NonNull EditText userInput3,
      @NonNull EditText userInput4, @NonNull EditText userInput5, @NonNull EditText userInput6) {
    this.rootView = rootView;
    this.correctAnswer1 = correctAnswer1;
    this.correctAnswer2 = correctAnswer2;
    this.correctAnswer3 = correctAnswer3;
    this.correctAnswer4 = correctAnswer4;
    this.correctAnswer5 = correctAnswer5;
    this.correctAnswer6 = correctAnswer6;
    this.questionContent = questionContent;
    this.questionId = questionId;
    this.userInput1 = userInput1;
    this.userInput2 = userInput2;
    this.userInput3 = userInput3;
    this.userInput4 = userInput4;
    this.userInput5 = userInput5;
    this.userInput6 = userInput6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent give layout parameters while the call
    // returns the inflated LinearLayout itself rather than the parent. The root is then added by
    // hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_input_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputQuestionViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order: correct answers first, then question content and question id,
    // then the inputs. id is set before each lookup, so breaking out leaves it on the first
    // missing view. For example, if only user_input_3 is absent, the ten earlier lookups succeed
    // and id ends as R.id.user_input_3.
    missingId: {
      id = R.id.correct_answer_1;
      TextView correctAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer1 == null) {
        break missingId;
      }

      id = R.id.correct_answer_2;
      TextView correctAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer2 == null) {
        break missingId;
      }

      id = R.id.correct_answer_3;
      TextView correctAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer3 == null) {
        break missingId;
      }

      id = R.id.correct_answer_4;
      TextView correctAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer4 == null) {
        break missingId;
      }

      id = R.id.correct_answer_5;
      TextView correctAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer5 == null) {
        break missingId;
      }

      id = R.id.correct_answer_6;
      TextView correctAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer6 == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_id;
      TextView questionId = ViewBindings.findChildViewById(rootView, id);
      if (questionId == null) {
        break missingId;
      }

      id = R.id.user_input_1;
      EditText userInput1 = ViewBindings.findChildViewById(rootView, id);
      if (userInput1 == null) {
        break missingId;
      }

      id = R.id.user_input_2;
      EditText userInput2 = ViewBindings.findChildViewById(rootView, id);
      if (userInput2 == null) {
        break missingId;
      }

      id = R.id.user_input_3;
      EditText userInput3 = ViewBindings.findChildViewById(rootView, id);
      if (userInput3 == null) {
        break missingId;
      }

      id = R.id.user_input_4;
      EditText userInput4 = ViewBindings.findChildViewById(rootView, id);
      if (userInput4 == null) {
        break missingId;
      }

      id = R.id.user_input_5;
      EditText userInput5 = ViewBindings.findChildViewById(rootView, id);
      if (userInput5 == null) {
        break missingId;
      }

      id = R.id.user_input_6;
      EditText userInput6 = ViewBindings.findChildViewById(rootView, id);
      if (userInput6 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new UserInputQuestionViewBinding((LinearLayout) rootView, correctAnswer1,
          correctAnswer2, correctAnswer3, correctAnswer4, correctAnswer5, correctAnswer6,
          questionContent, questionId, userInput1, userInput2, userInput3, userInput4, userInput5,
          userInput6);
    }
    // The id is turned into its resource name so the exception names the view, in a form such as
    // package:id/user_input_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
