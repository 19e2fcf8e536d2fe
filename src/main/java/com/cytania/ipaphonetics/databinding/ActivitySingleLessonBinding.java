/*
 * Holds typed references to the views of the single-lesson layout, so callers can reach them
 * without looking up ids themselves. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id, in a fixed order, and builds the holder only
 * when every lookup succeeds. If any child is absent, bind throws rather than return a partly
 * filled holder, so every public field of a returned instance is non-null. The fields are final
 * and are set once in the private constructor, so bind is the only way to get an instance.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.cytania.ipaphonetics.R;

public final class ActivitySingleLessonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout navigationButtons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout practiceFeedback;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ImageButton replayButton;

  @NonNull
  public final LinearLayout sdCardVideoContainer;

  /**
   * A PlayerView from the ExoPlayer UI library; this class only holds the reference and attaches
   * no player to it.
   */
  @NonNull
  public final PlayerView sdCardVideoPlayer;

  @NonNull
  public final ImageButton speechButton;

  @NonNull
  public final TextView stepIndicator;

  @NonNull
  public final TextView stepTextContent;

  @NonNull
  public final TextView thumb;

  @NonNull
  public final TextView userSpoke;

  private ActivitySingleLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout navigationButtons, @NonNull Button nextButton,
      @NonNull LinearLayout practiceFeedback, @NonNull Button prevButton,
      @NonNull ImageButton replayButton, @NonNull LinearLayout sdCardVideoContainer,
      @NonNull PlayerView sdCardVideoPlayer, @NonNull ImageButton speechButton,
      @NonNull TextView stepIndicator, @NonNull TextView stepTextContent, @NonNull TextView thumb,
      @NonNull TextView userSpoke) {
    this.rootView = rootView;
    this.navigationButtons = navigationButtons;
    this.nextButton = nextButton;
    this.practiceFeedback = practiceFeedback;
    this.prevButton = prevButton;
    this.replayButton = replayButton;
    this.sdCardVideoContainer = sdCardVideoContainer;
    this.sdCardVideoPlayer = sdCardVideoPlayer;
    this.speechButton = speechButton;
    this.stepIndicator = stepIndicator;
    this.stepTextContent = stepTextContent;
    this.thumb = thumb;
    this.userSpoke = userSpoke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, inflation gets no parent layout params and
    // addView is skipped, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attaching on it would return the parent
    // instead of the layout's own root, and bind must receive that root. The parent is still
    // passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_single_lesson, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleLessonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.navigationButtons;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, which is what lets each null check leave the block.
      RelativeLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.practiceFeedback;
      LinearLayout practiceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (practiceFeedback == null) {
        break missingId;
      }

      id = R.id.prevButton;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.replayButton;
      ImageButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.sdCardVideoContainer;
      LinearLayout sdCardVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdCardVideoContainer == null) {
        break missingId;
      }

      id = R.id.sdCardVideoPlayer;
      PlayerView sdCardVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (sdCardVideoPlayer == null) {
        break missingId;
      }

      id = R.id.speechButton;
      ImageButton speechButton = ViewBindings.findChildViewById(rootView, id);
      if (speechButton == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      TextView stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.stepTextContent;
      TextView stepTextContent = ViewBindings.findChildViewById(rootView, id);
      if (stepTextContent == null) {
        break missingId;
      }

      id = R.id.thumb;
      TextView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.userSpoke;
      TextView userSpoke = ViewBindings.findChildViewById(rootView, id);
      if (userSpoke == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; the cast assumes the layout's root
      // is a RelativeLayout.
      return new ActivitySingleLessonBinding((RelativeLayout) rootView, navigationButtons,
          nextButton, practiceFeedback, prevButton, replayButton, sdCardVideoContainer,
          sdCardVideoPlayer, speechButton, stepIndicator, stepTextContent, thumb, userSpoke);
    }
    // Only the first missing id in lookup order is reported: if both nextButton and thumb were
    // absent, the block is left at nextButton and the message names it, and thumb is never
    // checked. getResourceName gives the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
