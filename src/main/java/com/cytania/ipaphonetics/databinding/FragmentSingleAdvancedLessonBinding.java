/*
 * Gathers nine views of a lesson screen under a relative-layout root. These are step text, extra
 * text, a step indicator, previous and next buttons, a navigation group, a replay image button,
 * and a video view with its frame container. inflate creates the root and passes it to bind, which
 * resolves each child in a fixed order and constructs the binding only when all nine are present.
 * The private constructor just stores the references, so the fields are set once and the root is
 * exposed through getRoot.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentSingleAdvancedLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extraTextContent;

  /**
   * Typed as RelativeLayout like the root, but it is a distinct child found by its own id.
   */
  @NonNull
  public final RelativeLayout navigationButtons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ImageButton replayButton;

  @NonNull
  public final TextView stepIndicator;

  @NonNull
  public final TextView stepTextContent;

  @NonNull
  public final FrameLayout videoContainerLayout;

  /**
   * The VideoView and its FrameLayout container are separate fields, so callers can reach the
   * player and its holder independently.
   */
  @NonNull
  public final VideoView videoPlayerVideoView;

  @NonNull
  public static FragmentSingleAdvancedLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleAdvancedLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent then adds the root
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_advanced_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentSingleAdvancedLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView extraTextContent, @NonNull RelativeLayout navigationButtons,
      @NonNull Button nextButton, @NonNull Button prevButton, @NonNull ImageButton replayButton,
      @NonNull TextView stepIndicator, @NonNull TextView stepTextContent,
      @NonNull FrameLayout videoContainerLayout, @NonNull VideoView videoPlayerVideoView) {
    this.rootView = rootView;
    this.extraTextContent = extraTextContent;
    this.navigationButtons = navigationButtons;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.replayButton = replayButton;
    this.stepIndicator = stepIndicator;
    this.stepTextContent = stepTextContent;
    this.videoContainerLayout = videoContainerLayout;
    this.videoPlayerVideoView = videoPlayerVideoView;
  }

  @NonNull
  public static FragmentSingleAdvancedLessonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups follow field order, so the reported id is the earliest missing one in that order
    // even when several views are absent.
    missingId: {
      id = R.id.extraTextContent;
      TextView extraTextContent = ViewBindings.findChildViewById(rootView, id);
      if (extraTextContent == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      RelativeLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.videoContainerLayout;
      FrameLayout videoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayerVideoView;
      VideoView videoPlayerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideoView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to RelativeLayout is the last check
      // and throws ClassCastException for a root of another type.
      return new FragmentSingleAdvancedLessonBinding((RelativeLayout) rootView, extraTextContent,
          navigationButtons, nextButton, prevButton, replayButton, stepIndicator, stepTextContent,
          videoContainerLayout, videoPlayerVideoView);
    }
    // For example, if only replayButton and videoPlayerVideoView were absent, the first four
    // lookups through prevButton succeed. The break then happens at replayButton, and the message
    // names replayButton alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
