/*
 * Holds typed references to the views of the activity_single_extra_lesson layout: buttons, text
 * views, an input field, a video view and their containers, under a RelativeLayout root. Callers
 * use an inflate overload, which inflates the layout and passes its root to bind, or call bind on
 * a view tree that already exists. bind looks up thirteen child views in a fixed order. If all
 * exist it passes them with the root to the private constructor; the first missing one ends the
 * lookup with an exception naming its id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivitySingleExtraLessonBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkTypeAnswer;

  @NonNull
  public final LinearLayout choices;

  @NonNull
  public final TextView currentStep;

  @NonNull
  public final RelativeLayout navigationButtons;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView practiceFirstChoice;

  @NonNull
  public final TextView practiceSecondChoice;

  /**
   * Declared as EditText, so the layout must put an EditText or a subclass under this id, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final EditText practiceUserInput;

  @NonNull
  public final Button previousStep;

  @NonNull
  public final LinearLayout singleLessonPlaceHolder;

  @NonNull
  public final TextView stepText;

  /**
   * A VideoView found by id like the others; the binding stores only the reference.
   */
  @NonNull
  public final VideoView stepVideo;

  @NonNull
  public final LinearLayout userInputLayout;

  /**
   * Private so that only bind, after all thirteen views were found, can create an instance; every
   * field is therefore non-null.
   */
  private ActivitySingleExtraLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkTypeAnswer, @NonNull LinearLayout choices,
      @NonNull TextView currentStep, @NonNull RelativeLayout navigationButtons,
      @NonNull Button nextStep, @NonNull TextView practiceFirstChoice,
      @NonNull TextView practiceSecondChoice, @NonNull EditText practiceUserInput,
      @NonNull Button previousStep, @NonNull LinearLayout singleLessonPlaceHolder,
      @NonNull TextView stepText, @NonNull VideoView stepVideo,
      @NonNull LinearLayout userInputLayout) {
    this.rootView = rootView;
    this.checkTypeAnswer = checkTypeAnswer;
    this.choices = choices;
    this.currentStep = currentStep;
    this.navigationButtons = navigationButtons;
    this.nextStep = nextStep;
    this.practiceFirstChoice = practiceFirstChoice;
    this.practiceSecondChoice = practiceSecondChoice;
    this.practiceUserInput = practiceUserInput;
    this.previousStep = previousStep;
    this.singleLessonPlaceHolder = singleLessonPlaceHolder;
    this.stepText = stepText;
    this.stepVideo = stepVideo;
    this.userInputLayout = userInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleExtraLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleExtraLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself and not the parent. The
    // parent, when given, only supplies layout parameters, and addView attaches the root
    // afterwards.
    View root = inflater.inflate(R.layout.activity_single_extra_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_single_extra_lesson, a RelativeLayout, or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivitySingleExtraLessonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkTypeAnswer;
      // findChildViewById returns null when no view with this id is under rootView. A view with
      // the id but of another class fails this assignment with ClassCastException.
      Button checkTypeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkTypeAnswer == null) {
        break missingId;
      }

      id = R.id.choices;
      LinearLayout choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.currentStep;
      TextView currentStep = ViewBindings.findChildViewById(rootView, id);
      if (currentStep == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      RelativeLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.practiceFirstChoice;
      TextView practiceFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (practiceFirstChoice == null) {
        break missingId;
      }

      id = R.id.practiceSecondChoice;
      TextView practiceSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (practiceSecondChoice == null) {
        break missingId;
      }

      id = R.id.practiceUserInput;
      EditText practiceUserInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceUserInput == null) {
        break missingId;
      }

      id = R.id.previousStep;
      Button previousStep = ViewBindings.findChildViewById(rootView, id);
      if (previousStep == null) {
        break missingId;
      }

      id = R.id.singleLessonPlaceHolder;
      LinearLayout singleLessonPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonPlaceHolder == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepVideo;
      VideoView stepVideo = ViewBindings.findChildViewById(rootView, id);
      if (stepVideo == null) {
        break missingId;
      }

      id = R.id.userInputLayout;
      LinearLayout userInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInputLayout == null) {
        break missingId;
      }

      // Runs only when none of the thirteen lookups broke out, so the binding never holds a null
      // view.
      return new ActivitySingleExtraLessonBinding((RelativeLayout) rootView, checkTypeAnswer,
          choices, currentStep, navigationButtons, nextStep, practiceFirstChoice,
          practiceSecondChoice, practiceUserInput, previousStep, singleLessonPlaceHolder, stepText,
          stepVideo, userInputLayout);
    }
    // Example: if practiceUserInput is missing, id holds R.id.practiceUserInput at the break, the
    // five later lookups are skipped, and this turns the id into its resource name ending in
    // id/practiceUserInput.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
