/*
 * Binds a question layout holding a question ID and text, a LinearLayout of choices, and six
 * choice slots, each a CheckBox paired with a TextView. Inflating runs through bind, which looks
 * up all fifteen views in a fixed order and throws a NullPointerException naming the first one
 * absent. Every slot is required, so a layout for a question with fewer choices must still contain
 * all six pairs. The binding keeps no list or count of choices, and callers reach each slot
 * through its own numbered field.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class MultipleChoiceMultipleCorrectChoiceQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slots 1 to 6 follow one pattern, and the number in each field name matches the number in its
   * resource ID, for example choice1Checkbox with choice_1_checkbox.
   */
  @NonNull
  public final CheckBox choice1Checkbox;

  /**
   * This TextView belongs to slot 1's CheckBox only through the shared number. Nothing in this
   * class links the two views.
   */
  @NonNull
  public final TextView choice1Uuid;

  @NonNull
  public final CheckBox choice2Checkbox;

  @NonNull
  public final TextView choice2Uuid;

  @NonNull
  public final CheckBox choice3Checkbox;

  @NonNull
  public final TextView choice3Uuid;

  @NonNull
  public final CheckBox choice4Checkbox;

  @NonNull
  public final TextView choice4Uuid;

  @NonNull
  public final CheckBox choice5Checkbox;

  @NonNull
  public final TextView choice5Uuid;

  @NonNull
  public final CheckBox choice6Checkbox;

  @NonNull
  public final TextView choice6Uuid;

  /**
   * The checkboxes are looked up from the root, not from this container, so they are found
   * wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout choicesContainer;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionId;

  @NonNull
  public static MultipleChoiceMultipleCorrectChoiceQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceMultipleCorrectChoiceQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the check below so that the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.multiple_choice_multiple_correct_choice_question_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private MultipleChoiceMultipleCorrectChoiceQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox choice1Checkbox, @NonNull TextView choice1Uuid,
      @NonNull CheckBox choice2Checkbox, @NonNull TextView choice2Uuid,
      @NonNull CheckBox choice3Checkbox, @NonNull TextView choice3Uuid,
      @NonNull CheckBox choice4Checkbox, @NonNull TextView choice4Uuid,
      @NonNull CheckBox choice5Checkbox, @NonNull TextView choice5Uuid,
      @NonNull CheckBox choice6Checkbox, @NonNull TextView choice6Uuid,
      @NonNull LinearLayout choicesContainer, @NonNull TextView questionContent,
      @NonNull TextView questionId) {
    this.rootView = rootView;
    this.choice1Checkbox = choice1Checkbox;
    this.choice1Uuid = choice1Uuid;
    this.choice2Checkbox = choice2Checkbox;
    this.choice2Uuid = choice2Uuid;
    this.choice3Checkbox = choice3Checkbox;
    this.choice3Uuid = choice3Uuid;
    this.choice4Checkbox = choice4Checkbox;
    this.choice4Uuid = choice4Uuid;
    this.choice5Checkbox = choice5Checkbox;
    this.choice5Uuid = choice5Uuid;
    this.choice6Checkbox = choice6Checkbox;
    this.choice6Uuid = choice6Uuid;
    this.choicesContainer = choicesContainer;
    this.questionContent = questionContent;
    this.questionId = questionId;
  }

  @NonNull
  public static MultipleChoiceMultipleCorrectChoiceQuestionViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. After a break it still names the missing view,
    // which the code after the block reports.
    int id;
    missingId: {
      // Order is checkbox then TextView for each slot 1 to 6, then container, content and question
      // ID. For example, if choice_4_uuid and question_id are both absent, the error names
      // choice_4_uuid and nothing after it is searched.
      id = R.id.choice_1_checkbox;
      CheckBox choice1Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice1Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_1_uuid;
      TextView choice1Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice1Uuid == null) {
        break missingId;
      }

      id = R.id.choice_2_checkbox;
      CheckBox choice2Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice2Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_2_uuid;
      TextView choice2Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice2Uuid == null) {
        break missingId;
      }

      id = R.id.choice_3_checkbox;
      CheckBox choice3Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice3Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_3_uuid;
      TextView choice3Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice3Uuid == null) {
        break missingId;
      }

      id = R.id.choice_4_checkbox;
      CheckBox choice4Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice4Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_4_uuid;
      TextView choice4Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice4Uuid == null) {
        break missingId;
      }

      id = R.id.choice_5_checkbox;
      CheckBox choice5Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice5Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_5_uuid;
      TextView choice5Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice5Uuid == null) {
        break missingId;
      }

      id = R.id.choice_6_checkbox;
      CheckBox choice6Checkbox = ViewBindings.findChildViewById(rootView, id);
      if (choice6Checkbox == null) {
        break missingId;
      }

      id = R.id.choice_6_uuid;
      TextView choice6Uuid = ViewBindings.findChildViewById(rootView, id);
      if (choice6Uuid == null) {
        break missingId;
      }

      id = R.id.choices_container;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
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

      // Every lookup succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new MultipleChoiceMultipleCorrectChoiceQuestionViewBinding((LinearLayout) rootView,
          choice1Checkbox, choice1Uuid, choice2Checkbox, choice2Uuid, choice3Checkbox, choice3Uuid,
          choice4Checkbox, choice4Uuid, choice5Checkbox, choice5Uuid, choice6Checkbox, choice6Uuid,
          choicesContainer, questionContent, questionId);
    }
    // Report the ID of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the ID's full resource name, so the message shows which layout entry
    // is absent rather than a bare number.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
