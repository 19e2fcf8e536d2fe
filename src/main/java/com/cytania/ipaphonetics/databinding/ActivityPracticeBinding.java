/*
 * Holds typed references to the views of the activity_practice layout so callers need not look
 * each one up by id. Callers either use an inflate overload, which inflates the layout and hands
 * its root to bind, or call bind directly on a view tree that already exists. bind looks up
 * fifteen child views in a fixed order and, once all are found, passes them with the root to the
 * private constructor. The result exposes those views as public final fields and the root through
 * getRoot.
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

import com.db.chart.view.LineChartView;
import com.cytania.ipaphonetics.R;

public final class ActivityPracticeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it was given to RelativeLayout before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPractice;

  @NonNull
  public final TextView currentScoreTextView;

  @NonNull
  public final LinearLayout feedbackArea;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final RelativeLayout graphAndMedia;

  /**
   * Chart view type from an external charting library; bind fills it the same way as the plain
   * widgets.
   */
  @NonNull
  public final LineChartView livePracticeChart;

  @NonNull
  public final LinearLayout mediaButtons;

  @NonNull
  public final RelativeLayout navigationButtons;

  @NonNull
  public final TextView practiceContent;

  @NonNull
  public final TextView practiceContentIPA;

  @NonNull
  public final ImageButton practiceRecord;

  @NonNull
  public final ImageButton practiceSpeak;

  @NonNull
  public final Button practiceStepNext;

  @NonNull
  public final Button practiceStepPrev;

  @NonNull
  public final TextView userSpoke;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private ActivityPracticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentPractice,
      @NonNull TextView currentScoreTextView, @NonNull LinearLayout feedbackArea,
      @NonNull TextView feedbackTextView, @NonNull RelativeLayout graphAndMedia,
      @NonNull LineChartView livePracticeChart, @NonNull LinearLayout mediaButtons,
      @NonNull RelativeLayout navigationButtons, @NonNull TextView practiceContent,
      @NonNull TextView practiceContentIPA, @NonNull ImageButton practiceRecord,
      @NonNull ImageButton practiceSpeak, @NonNull Button practiceStepNext,
      @NonNull Button practiceStepPrev, @NonNull TextView userSpoke) {
    this.rootView = rootView;
    this.currentPractice = currentPractice;
    this.currentScoreTextView = currentScoreTextView;
    this.feedbackArea = feedbackArea;
    this.feedbackTextView = feedbackTextView;
    this.graphAndMedia = graphAndMedia;
    this.livePracticeChart = livePracticeChart;
    this.mediaButtons = mediaButtons;
    this.navigationButtons = navigationButtons;
    this.practiceContent = practiceContent;
    this.practiceContentIPA = practiceContentIPA;
    this.practiceRecord = practiceRecord;
    this.practiceSpeak = practiceSpeak;
    this.practiceStepNext = practiceStepNext;
    this.practiceStepPrev = practiceStepPrev;
    this.userSpoke = userSpoke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if given, only supplies the root's layout
    // parameters, and attaching is done by addView below. This way inflate returns the layout's
    // own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_practice, a RelativeLayout; any other type makes the
   * final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.currentPractice;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // assignment fixes the view's type, so a view of another class under this id throws
      // ClassCastException instead.
      TextView currentPractice = ViewBindings.findChildViewById(rootView, id);
      if (currentPractice == null) {
        break missingId;
      }

      id = R.id.currentScoreTextView;
      TextView currentScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreTextView == null) {
        break missingId;
      }

      id = R.id.feedbackArea;
      LinearLayout feedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArea == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.graphAndMedia;
      RelativeLayout graphAndMedia = ViewBindings.findChildViewById(rootView, id);
      if (graphAndMedia == null) {
        break missingId;
      }

      id = R.id.livePracticeChart;
      LineChartView livePracticeChart = ViewBindings.findChildViewById(rootView, id);
      if (livePracticeChart == null) {
        break missingId;
      }

      id = R.id.mediaButtons;
      LinearLayout mediaButtons = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtons == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      RelativeLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.practiceContent;
      TextView practiceContent = ViewBindings.findChildViewById(rootView, id);
      if (practiceContent == null) {
        break missingId;
      }

      id = R.id.practiceContentIPA;
      TextView practiceContentIPA = ViewBindings.findChildViewById(rootView, id);
      if (practiceContentIPA == null) {
        break missingId;
      }

      id = R.id.practiceRecord;
      ImageButton practiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (practiceRecord == null) {
        break missingId;
      }

      id = R.id.practiceSpeak;
      ImageButton practiceSpeak = ViewBindings.findChildViewById(rootView, id);
      if (practiceSpeak == null) {
        break missingId;
      }

      id = R.id.practiceStepNext;
      Button practiceStepNext = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepNext == null) {
        break missingId;
      }

      id = R.id.practiceStepPrev;
      Button practiceStepPrev = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepPrev == null) {
        break missingId;
      }

      id = R.id.userSpoke;
      TextView userSpoke = ViewBindings.findChildViewById(rootView, id);
      if (userSpoke == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every field of the new binding
      // is non-null.
      return new ActivityPracticeBinding((RelativeLayout) rootView, currentPractice,
          currentScoreTextView, feedbackArea, feedbackTextView, graphAndMedia, livePracticeChart,
          mediaButtons, navigationButtons, practiceContent, practiceContentIPA, practiceRecord,
          practiceSpeak, practiceStepNext, practiceStepPrev, userSpoke);
    }
    // Example: if feedbackArea is absent, id still holds R.id.feedbackArea at the break and the
    // eleven later lookups are skipped. The message then carries that id's full resource name,
    // ending in id/feedbackArea.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial object; only
    // the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
