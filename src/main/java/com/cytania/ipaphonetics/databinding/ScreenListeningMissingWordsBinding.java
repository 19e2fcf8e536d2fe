/*
 * Binds the screen_listening_missing_words layout, a LinearLayout root holding answer, script,
 * score and label texts, a feedback image, play-slowly and replay images, three answer EditText
 * fields, and show-answers, submit and next buttons. Callers either inflate, which hands the new
 * view to bind, or bind an existing view; bind fetches each view by ID and yields a holder whose
 * final fields stay fixed for its life. The first absent ID aborts binding with a
 * NullPointerException naming it.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ScreenListeningMissingWordsBinding implements ViewBinding {
  /**
   * Same object as linearLayout; bind sets both from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView feedbackImageView;

  /**
   * Not looked up by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView missingScriptTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView playSlowlyButton;

  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final Button showAnswersButton;

  @NonNull
  public final Button submitAnswerButton;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final EditText userAnswerEditText1;

  @NonNull
  public final EditText userAnswerEditText2;

  @NonNull
  public final EditText userAnswerEditText3;

  /**
   * Private, so only bind creates instances, and only once every lookup has succeeded.
   */
  private ScreenListeningMissingWordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTextView, @NonNull ImageView feedbackImageView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView missingScriptTextView, @NonNull Button nextButton,
      @NonNull ImageView playSlowlyButton, @NonNull ImageView replayButton,
      @NonNull TextView scoreTextView, @NonNull Button showAnswersButton,
      @NonNull Button submitAnswerButton, @NonNull TextView textView5,
      @NonNull EditText userAnswerEditText1, @NonNull EditText userAnswerEditText2,
      @NonNull EditText userAnswerEditText3) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.feedbackImageView = feedbackImageView;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.missingScriptTextView = missingScriptTextView;
    this.nextButton = nextButton;
    this.playSlowlyButton = playSlowlyButton;
    this.replayButton = replayButton;
    this.scoreTextView = scoreTextView;
    this.showAnswersButton = showAnswersButton;
    this.submitAnswerButton = submitAnswerButton;
    this.textView5 = textView5;
    this.userAnswerEditText1 = userAnswerEditText1;
    this.userAnswerEditText2 = userAnswerEditText2;
    this.userAnswerEditText3 = userAnswerEditText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenListeningMissingWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenListeningMissingWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without adding it;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.screen_listening_missing_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenListeningMissingWordsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent: if both answerTextView
      // and nextButton are missing, answerTextView is named.
      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.feedbackImageView;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once answerTextView and feedbackImageView were found, and before
      // any later child is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.missingScriptTextView;
      TextView missingScriptTextView = ViewBindings.findChildViewById(rootView, id);
      if (missingScriptTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playSlowlyButton;
      ImageView playSlowlyButton = ViewBindings.findChildViewById(rootView, id);
      if (playSlowlyButton == null) {
        break missingId;
      }

      id = R.id.replayButton;
      ImageView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.showAnswersButton;
      Button showAnswersButton = ViewBindings.findChildViewById(rootView, id);
      if (showAnswersButton == null) {
        break missingId;
      }

      id = R.id.submitAnswerButton;
      Button submitAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswerButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Each of the three answer fields is required on its own; a layout with only the first two
      // fails here at userAnswerEditText3.
      id = R.id.userAnswerEditText1;
      EditText userAnswerEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditText1 == null) {
        break missingId;
      }

      id = R.id.userAnswerEditText2;
      EditText userAnswerEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditText2 == null) {
        break missingId;
      }

      id = R.id.userAnswerEditText3;
      EditText userAnswerEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditText3 == null) {
        break missingId;
      }

      // linearLayout and the root argument are the same view.
      return new ScreenListeningMissingWordsBinding((LinearLayout) rootView, answerTextView,
          feedbackImageView, linearLayout, linearLayout3, missingScriptTextView, nextButton,
          playSlowlyButton, replayButton, scoreTextView, showAnswersButton, submitAnswerButton,
          textView5, userAnswerEditText1, userAnswerEditText2, userAnswerEditText3);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
