/*
 * Binds the conversation_with_transcript_view layout to typed fields: a PlayerView, a
 * MaterialButton, a MaterialSwitch and a TextView under a LinearLayout root. Both inflate paths
 * end in bind. bind resolves the four ids in a fixed order and throws on the first one the tree
 * lacks, so no field of a returned binding is null. The binding holds only these references and
 * keeps no other state.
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

public final class ConversationWithTranscriptViewBinding implements ViewBinding {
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

  @NonNull
  public static ConversationWithTranscriptViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the new tree stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationWithTranscriptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because inflate with true returns the parent rather than the new
    // LinearLayout, and bind could not use that.
    View root = inflater.inflate(R.layout.conversation_with_transcript_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ConversationWithTranscriptViewBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull MaterialButton playMediaButton,
      @NonNull MaterialSwitch toggleTranscriptButton, @NonNull TextView transcript) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.playMediaButton = playMediaButton;
    this.toggleTranscriptButton = toggleTranscriptButton;
    this.transcript = transcript;
  }

  @NonNull
  public static ConversationWithTranscriptViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before testing, so after a break id still holds the view that was not
    // found; with playMediaButton and transcript both absent, the message names playMediaButton.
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
      MaterialSwitch toggleTranscriptButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleTranscriptButton == null) {
        break missingId;
      }

      id = R.id.transcript;
      TextView transcript = ViewBindings.findChildViewById(rootView, id);
      if (transcript == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ConversationWithTranscriptViewBinding((LinearLayout) rootView, exoPlayerView,
          playMediaButton, toggleTranscriptButton, transcript);
    }
    // Only reachable through a break; the resource name in the message tells which of the four ids
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
