/*
 * Gives typed handles to fifteen views in the screen_extra_ipa_single_comparison layout, under a
 * RelativeLayout root: six LinearLayouts, six TextViews, two Buttons and one VideoView. inflate
 * builds the tree without attaching, adds it to the parent when asked, and passes it to bind. bind
 * looks the children up one by one. It either returns a binding whose every field is set, or
 * throws before creating anything. The fields are final, so a binding refers only to the tree it
 * was bound to; a new inflate gives new views and a new binding.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ScreenExtraIpaSingleComparisonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstSound;

  @NonNull
  public final TextView firstSoundIPA;

  @NonNull
  public final TextView firstWord;

  @NonNull
  public final LinearLayout firstWordContainer;

  @NonNull
  public final TextView firstWordIPA;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button prevBtn;

  @NonNull
  public final LinearLayout secondSound;

  @NonNull
  public final TextView secondSoundIPA;

  @NonNull
  public final TextView secondWord;

  @NonNull
  public final LinearLayout secondWordContainer;

  @NonNull
  public final TextView secondWordIPA;

  @NonNull
  public final LinearLayout sounds;

  @NonNull
  public final VideoView wordVideo;

  /**
   * The parameter order is the order in which bind passes the views. Six TextViews and six
   * LinearLayouts share types, so a misordered argument would still compile but bind the wrong
   * view.
   */
  private ScreenExtraIpaSingleComparisonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstSound, @NonNull TextView firstSoundIPA,
      @NonNull TextView firstWord, @NonNull LinearLayout firstWordContainer,
      @NonNull TextView firstWordIPA, @NonNull LinearLayout navigationButtons,
      @NonNull Button nextBtn, @NonNull Button prevBtn, @NonNull LinearLayout secondSound,
      @NonNull TextView secondSoundIPA, @NonNull TextView secondWord,
      @NonNull LinearLayout secondWordContainer, @NonNull TextView secondWordIPA,
      @NonNull LinearLayout sounds, @NonNull VideoView wordVideo) {
    this.rootView = rootView;
    this.firstSound = firstSound;
    this.firstSoundIPA = firstSoundIPA;
    this.firstWord = firstWord;
    this.firstWordContainer = firstWordContainer;
    this.firstWordIPA = firstWordIPA;
    this.navigationButtons = navigationButtons;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.secondSound = secondSound;
    this.secondSoundIPA = secondSoundIPA;
    this.secondWord = secondWord;
    this.secondWordContainer = secondWordContainer;
    this.secondWordIPA = secondWordIPA;
    this.sounds = sounds;
    this.wordVideo = wordVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenExtraIpaSingleComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenExtraIpaSingleComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does that instead. It
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.screen_extra_ipa_single_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenExtraIpaSingleComparisonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the IDs. So if both prevBtn and wordVideo are
      // missing, the message names prevBtn.
      id = R.id.firstSound;
      LinearLayout firstSound = ViewBindings.findChildViewById(rootView, id);
      if (firstSound == null) {
        break missingId;
      }

      id = R.id.firstSoundIPA;
      TextView firstSoundIPA = ViewBindings.findChildViewById(rootView, id);
      if (firstSoundIPA == null) {
        break missingId;
      }

      id = R.id.firstWord;
      TextView firstWord = ViewBindings.findChildViewById(rootView, id);
      if (firstWord == null) {
        break missingId;
      }

      id = R.id.firstWordContainer;
      LinearLayout firstWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstWordContainer == null) {
        break missingId;
      }

      id = R.id.firstWordIPA;
      TextView firstWordIPA = ViewBindings.findChildViewById(rootView, id);
      if (firstWordIPA == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.secondSound;
      LinearLayout secondSound = ViewBindings.findChildViewById(rootView, id);
      if (secondSound == null) {
        break missingId;
      }

      id = R.id.secondSoundIPA;
      TextView secondSoundIPA = ViewBindings.findChildViewById(rootView, id);
      if (secondSoundIPA == null) {
        break missingId;
      }

      id = R.id.secondWord;
      TextView secondWord = ViewBindings.findChildViewById(rootView, id);
      if (secondWord == null) {
        break missingId;
      }

      id = R.id.secondWordContainer;
      LinearLayout secondWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondWordContainer == null) {
        break missingId;
      }

      id = R.id.secondWordIPA;
      TextView secondWordIPA = ViewBindings.findChildViewById(rootView, id);
      if (secondWordIPA == null) {
        break missingId;
      }

      id = R.id.sounds;
      LinearLayout sounds = ViewBindings.findChildViewById(rootView, id);
      if (sounds == null) {
        break missingId;
      }

      // The VideoView is checked last, so a layout lacking only wordVideo still runs all fourteen
      // earlier lookups before failing.
      id = R.id.wordVideo;
      VideoView wordVideo = ViewBindings.findChildViewById(rootView, id);
      if (wordVideo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all fifteen lookups pass. A root of another type
      // therefore throws a ClassCastException instead of the missing-view exception.
      return new ScreenExtraIpaSingleComparisonBinding((RelativeLayout) rootView, firstSound,
          firstSoundIPA, firstWord, firstWordContainer, firstWordIPA, navigationButtons, nextBtn,
          prevBtn, secondSound, secondSoundIPA, secondWord, secondWordContainer, secondWordIPA,
          sounds, wordVideo);
    }
    // The message uses the full resource name. For example, when nextBtn is absent it reads
    // "Missing required view with ID: com.cytania.ipaphonetics:id/nextBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
