/*
 * Turns the multiple_choice_single_correct_choice_question_view layout into typed references.
 * Either inflate builds a fresh view tree and hands it to bind, or a caller passes an existing
 * tree straight to bind. bind resolves nine child views by ID and stops at the first absent one.
 * Only after all nine are found does it cast the root to LinearLayout and wrap it with the
 * children in one object. The public fields are final and set once in the private constructor, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class MultipleChoiceSingleCorrectChoiceQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the nine public view fields is non-null for any instance, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final RadioButton choice1Radio;

  @NonNull
  public final RadioButton choice2Radio;

  @NonNull
  public final RadioButton choice3Radio;

  @NonNull
  public final RadioButton choice4Radio;

  @NonNull
  public final RadioButton choice5Radio;

  @NonNull
  public final RadioButton choice6Radio;

  @NonNull
  public final RadioGroup choicesRadioGroup;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionId;

  private MultipleChoiceSingleCorrectChoiceQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton choice1Radio, @NonNull RadioButton choice2Radio,
      @NonNull RadioButton choice3Radio, @NonNull RadioButton choice4Radio,
      @NonNull RadioButton choice5Radio, @NonNull RadioButton choice6Radio,
      @NonNull RadioGroup choicesRadioGroup, @NonNull TextView questionContent,
      @NonNull TextView questionId) {
    this.rootView = rootView;
    this.choice1Radio = choice1Radio;
    this.choice2Radio = choice2Radio;
    this.choice3Radio = choice3Radio;
    this.choice4Radio = choice4Radio;
    this.choice5Radio = choice5Radio;
    this.choice6Radio = choice6Radio;
    this.choicesRadioGroup = choicesRadioGroup;
    this.questionContent = questionContent;
    this.questionId = questionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceSingleCorrectChoiceQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container;
    // a caller that needs those should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceSingleCorrectChoiceQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.multiple_choice_single_correct_choice_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceSingleCorrectChoiceQuestionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID that was being looked up.
    missingId: {
      id = R.id.choice_1_radio;
      RadioButton choice1Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice1Radio == null) {
        break missingId;
      }

      id = R.id.choice_2_radio;
      RadioButton choice2Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice2Radio == null) {
        break missingId;
      }

      id = R.id.choice_3_radio;
      RadioButton choice3Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice3Radio == null) {
        break missingId;
      }

      id = R.id.choice_4_radio;
      RadioButton choice4Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice4Radio == null) {
        break missingId;
      }

      id = R.id.choice_5_radio;
      RadioButton choice5Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice5Radio == null) {
        break missingId;
      }

      id = R.id.choice_6_radio;
      RadioButton choice6Radio = ViewBindings.findChildViewById(rootView, id);
      if (choice6Radio == null) {
        break missingId;
      }

      // The group is looked up after all six radios, so a layout missing both choice_1_radio and
      // the group reports choice_1_radio.
      id = R.id.choices_radio_group;
      RadioGroup choicesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (choicesRadioGroup == null) {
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

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view error.
      return new MultipleChoiceSingleCorrectChoiceQuestionViewBinding((LinearLayout) rootView,
          choice1Radio, choice2Radio, choice3Radio, choice4Radio, choice5Radio, choice6Radio,
          choicesRadioGroup, questionContent, questionId);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing question_id
    // yields a message ending in "com.cytania.ipaphonetics:id/question_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
