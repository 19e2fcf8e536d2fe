/*
 * Binds a layout that pairs a media player view with transcript controls: a PlayerView, a play
 * button, a switch and the transcript text. Inflation passes the layout root to bind. bind looks
 * up the four children in that order and returns a holder only if all are present, so each field
 * of a returned instance is non-null. When one is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.cytania.ipaphonetics.R;

public final class AudioWithTranscriptViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final MaterialButton playMediaButton;

  @NonNull
  public final MaterialSwitch toggleTranscriptButton;

  @NonNull
  public final TextView transcript;

  private AudioWithTranscriptViewBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull MaterialButton playMediaButton,
      @NonNull MaterialSwitch toggleTranscriptButton, @NonNull TextView transcript) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.playMediaButton = playMediaButton;
    this.toggleTranscriptButton = toggleTranscriptButton;
    this.transcript = transcript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioWithTranscriptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioWithTranscriptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflater returns this layout's LinearLayout
    // root, which bind needs. Attaching to parent happens afterwards, only on request, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audio_with_transcript_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioWithTranscriptViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.playMediaButton;
      MaterialButton playMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (playMediaButton == null) {
        break missingId;
      }

      id = R.id.toggleTranscriptButton;
      // MaterialSwitch comes from the Material Components library; the lookup is typed to it, so a
      // view of another class under this id fails on assignment with ClassCastException.
      MaterialSwitch toggleTranscriptButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleTranscriptButton == null) {
        break missingId;
      }

      id = R.id.transcript;
      TextView transcript = ViewBindings.findChildViewById(rootView, id);
      if (transcript == null) {
        break missingId;
      }

      return new AudioWithTranscriptViewBinding((LinearLayout) rootView, exoPlayerView,
          playMediaButton, toggleTranscriptButton, transcript);
    }
    // Lookup order decides what is reported: with playMediaButton and transcript both absent, the
    // message names playMediaButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
