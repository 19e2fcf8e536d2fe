/*
 * Holds typed references to the thirteen named views of the screen_ipa_read layout under a
 * RelativeLayout root: score and high-score texts with their icon buttons, heart count and icon, a
 * HUD LinearLayout, the IPA symbol text, feedback text, and the help, record, speak and next-item
 * buttons. Both inflate overloads end in bind, which finds each view by ID in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. Fields are final, so a
 * binding keeps pointing at the views it was built from.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ScreenIpaReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentScore;

  @NonNull
  public final ImageButton currentScoreIcon;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final ImageButton heartIcon;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView highScore;

  @NonNull
  public final ImageButton highScoreIcon;

  @NonNull
  public final LinearLayout ipaReadHud;

  @NonNull
  public final TextView ipaSymbols;

  @NonNull
  public final Button nextItem;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton speakButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ScreenIpaReadBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentScore,
      @NonNull ImageButton currentScoreIcon, @NonNull TextView feedbackTextView,
      @NonNull TextView heartCount, @NonNull ImageButton heartIcon, @NonNull ImageButton helpButton,
      @NonNull TextView highScore, @NonNull ImageButton highScoreIcon,
      @NonNull LinearLayout ipaReadHud, @NonNull TextView ipaSymbols, @NonNull Button nextItem,
      @NonNull ImageButton recordButton, @NonNull ImageButton speakButton) {
    this.rootView = rootView;
    this.currentScore = currentScore;
    this.currentScoreIcon = currentScoreIcon;
    this.feedbackTextView = feedbackTextView;
    this.heartCount = heartCount;
    this.heartIcon = heartIcon;
    this.helpButton = helpButton;
    this.highScore = highScore;
    this.highScoreIcon = highScoreIcon;
    this.ipaReadHud = ipaReadHud;
    this.ipaSymbols = ipaSymbols;
    this.nextItem = nextItem;
    this.recordButton = recordButton;
    this.speakButton = speakButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenIpaReadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenIpaReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without adding it;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.screen_ipa_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenIpaReadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order and only the first missing ID is reported, so a
      // layout lacking both currentScore and speakButton names currentScore.
      id = R.id.currentScore;
      // The lookup's generic result is cast to the declared type by this assignment, so a view of
      // an unrelated class under this ID throws ClassCastException instead of the missing-view
      // error.
      TextView currentScore = ViewBindings.findChildViewById(rootView, id);
      if (currentScore == null) {
        break missingId;
      }

      id = R.id.currentScoreIcon;
      ImageButton currentScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreIcon == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.heartCount;
      TextView heartCount = ViewBindings.findChildViewById(rootView, id);
      if (heartCount == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageButton heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.highScore;
      TextView highScore = ViewBindings.findChildViewById(rootView, id);
      if (highScore == null) {
        break missingId;
      }

      id = R.id.highScoreIcon;
      ImageButton highScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (highScoreIcon == null) {
        break missingId;
      }

      id = R.id.ipaReadHud;
      LinearLayout ipaReadHud = ViewBindings.findChildViewById(rootView, id);
      if (ipaReadHud == null) {
        break missingId;
      }

      id = R.id.ipaSymbols;
      TextView ipaSymbols = ViewBindings.findChildViewById(rootView, id);
      if (ipaSymbols == null) {
        break missingId;
      }

      id = R.id.nextItem;
      Button nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      ImageButton speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      // The root cast comes only after all thirteen lookups, so a missing child is reported before
      // a wrong root type.
      return new ScreenIpaReadBinding((RelativeLayout) rootView, currentScore, currentScoreIcon,
          feedbackTextView, heartCount, heartIcon, helpButton, highScore, highScoreIcon, ipaReadHud,
          ipaSymbols, nextItem, recordButton, speakButton);
    }
    // Reached only through a break; id still holds the ID whose lookup failed, and getResourceName
    // turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
