/*
 * Binds the fragment_lookup layout under a LinearLayout root. It holds a text entry with
 * suggestions, two image buttons, a RelativeLayout for media buttons, and two text views for
 * status and pronunciation. Both inflate overloads end in bind, which fetches the six views in a
 * fixed order and stores each id just before looking it up. A lookup that returns null breaks out
 * of the labelled block, so the shared id variable tells the error path which view was missing.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentLookupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogRecorder;

  @NonNull
  public final ImageButton dialogSpeaker;

  /**
   * An AutoCompleteTextView, so it can show dropdown suggestions once it is given an adapter; the
   * binding only holds the reference.
   */
  @NonNull
  public final AutoCompleteTextView lookupText;

  @NonNull
  public final RelativeLayout mediaButtons;

  @NonNull
  public final TextView mediaPlayerStatus;

  @NonNull
  public final TextView pronunciationText;

  /**
   * The seven views arrive in the same order bind finds them. Several share a type, so swapping
   * two TextView or ImageButton arguments would still compile and wire the wrong fields.
   */
  private FragmentLookupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogRecorder, @NonNull ImageButton dialogSpeaker,
      @NonNull AutoCompleteTextView lookupText, @NonNull RelativeLayout mediaButtons,
      @NonNull TextView mediaPlayerStatus, @NonNull TextView pronunciationText) {
    this.rootView = rootView;
    this.dialogRecorder = dialogRecorder;
    this.dialogSpeaker = dialogSpeaker;
    this.lookupText = lookupText;
    this.mediaButtons = mediaButtons;
    this.mediaPlayerStatus = mediaPlayerStatus;
    this.pronunciationText = pronunciationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a tree with dialogRecorder and dialogSpeaker but no lookupText stops at the third
    // check with id equal to R.id.lookupText, so mediaButtons and the views after it are never
    // searched.
    missingId: {
      id = R.id.dialogRecorder;
      ImageButton dialogRecorder = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecorder == null) {
        break missingId;
      }

      id = R.id.dialogSpeaker;
      ImageButton dialogSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpeaker == null) {
        break missingId;
      }

      id = R.id.lookupText;
      AutoCompleteTextView lookupText = ViewBindings.findChildViewById(rootView, id);
      if (lookupText == null) {
        break missingId;
      }

      id = R.id.mediaButtons;
      RelativeLayout mediaButtons = ViewBindings.findChildViewById(rootView, id);
      if (mediaButtons == null) {
        break missingId;
      }

      id = R.id.mediaPlayerStatus;
      TextView mediaPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerStatus == null) {
        break missingId;
      }

      id = R.id.pronunciationText;
      TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationText == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded, so every public field is non-null.
      return new FragmentLookupBinding((LinearLayout) rootView, dialogRecorder, dialogSpeaker,
          lookupText, mediaButtons, mediaPlayerStatus, pronunciationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
