/*
 * Binds the play-type screen, whose root must be a RelativeLayout, to seventeen typed child views:
 * five TextViews, five ImageButtons, three LinearLayouts, two Buttons and two FlowLayouts. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks each child up
 * by id in alphabetical field order and stops at the first absent one, throwing with that id's
 * resource name. Only a fully resolved set of views reaches the private constructor, so every
 * public field refers to a real view of one inflated tree.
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
import com.wefika.flowlayout.FlowLayout;

public final class ActivityPlayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageButton audioPlayBtn;

  /**
   * The layout must declare this id as that FlowLayout class or a subclass. Any other type makes
   * the assignment in bind throw ClassCastException, and the same holds for every typed field
   * here.
   */
  @NonNull
  public final FlowLayout availableIPA;

  @NonNull
  public final Button checkAnswer;

  @NonNull
  public final TextView currentScore;

  @NonNull
  public final ImageButton currentScoreIcon;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final ImageButton heartIcon;

  @NonNull
  public final TextView highScore;

  @NonNull
  public final ImageButton highScoreIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final LinearLayout mediaPlayers;

  @NonNull
  public final LinearLayout naviButtons;

  @NonNull
  public final Button nextItem;

  @NonNull
  public final LinearLayout playTypeHUD;

  @NonNull
  public final FlowLayout userSubmitIPA;

  @NonNull
  public final ImageButton videoPlayBtn;

  @NonNull
  public static ActivityPlayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below. So attachToParent true needs a
    // non-null parent, and a parent is still useful with false for its layout params.
    View root = inflater.inflate(R.layout.activity_play_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast, for use with setContentView or adding to a
    // container.
    return rootView;
  }

  /**
   * Private so instances come only from bind after every lookup has succeeded. Its parameter order
   * matches the lookup order in bind.
   */
  private ActivityPlayTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull ImageButton audioPlayBtn, @NonNull FlowLayout availableIPA,
      @NonNull Button checkAnswer, @NonNull TextView currentScore,
      @NonNull ImageButton currentScoreIcon, @NonNull TextView heartCount,
      @NonNull ImageButton heartIcon, @NonNull TextView highScore,
      @NonNull ImageButton highScoreIcon, @NonNull TextView loadingMessage,
      @NonNull LinearLayout mediaPlayers, @NonNull LinearLayout naviButtons,
      @NonNull Button nextItem, @NonNull LinearLayout playTypeHUD,
      @NonNull FlowLayout userSubmitIPA, @NonNull ImageButton videoPlayBtn) {
    // Each field is final and assigned once, so a binding never switches to views from another
    // tree.
    this.rootView = rootView;
    this.answer = answer;
    this.audioPlayBtn = audioPlayBtn;
    this.availableIPA = availableIPA;
    this.checkAnswer = checkAnswer;
    this.currentScore = currentScore;
    this.currentScoreIcon = currentScoreIcon;
    this.heartCount = heartCount;
    this.heartIcon = heartIcon;
    this.highScore = highScore;
    this.highScoreIcon = highScoreIcon;
    this.loadingMessage = loadingMessage;
    this.mediaPlayers = mediaPlayers;
    this.naviButtons = naviButtons;
    this.nextItem = nextItem;
    this.playTypeHUD = playTypeHUD;
    this.userSubmitIPA = userSubmitIPA;
    this.videoPlayBtn = videoPlayBtn;
  }

  @NonNull
  public static ActivityPlayTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that was not found.
    // For example, if answer through loadingMessage resolve but mediaPlayers does not, the
    // exception names mediaPlayers and the remaining ids are never searched.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.audioPlayBtn;
      ImageButton audioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayBtn == null) {
        break missingId;
      }

      id = R.id.availableIPA;
      FlowLayout availableIPA = ViewBindings.findChildViewById(rootView, id);
      if (availableIPA == null) {
        break missingId;
      }

      id = R.id.checkAnswer;
      Button checkAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkAnswer == null) {
        break missingId;
      }

      id = R.id.currentScore;
      TextView currentScore = ViewBindings.findChildViewById(rootView, id);
      if (currentScore == null) {
        break missingId;
      }

      id = R.id.currentScoreIcon;
      ImageButton currentScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreIcon == null) {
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

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.mediaPlayers;
      LinearLayout mediaPlayers = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayers == null) {
        break missingId;
      }

      id = R.id.naviButtons;
      LinearLayout naviButtons = ViewBindings.findChildViewById(rootView, id);
      if (naviButtons == null) {
        break missingId;
      }

      id = R.id.nextItem;
      Button nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.playTypeHUD;
      LinearLayout playTypeHUD = ViewBindings.findChildViewById(rootView, id);
      if (playTypeHUD == null) {
        break missingId;
      }

      id = R.id.userSubmitIPA;
      FlowLayout userSubmitIPA = ViewBindings.findChildViewById(rootView, id);
      if (userSubmitIPA == null) {
        break missingId;
      }

      id = R.id.videoPlayBtn;
      ImageButton videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new ActivityPlayTypeBinding((RelativeLayout) rootView, answer, audioPlayBtn,
          availableIPA, checkAnswer, currentScore, currentScoreIcon, heartCount, heartIcon,
          highScore, highScoreIcon, loadingMessage, mediaPlayers, naviButtons, nextItem,
          playTypeHUD, userSubmitIPA, videoPlayBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
