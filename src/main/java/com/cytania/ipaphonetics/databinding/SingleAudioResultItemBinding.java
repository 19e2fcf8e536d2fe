/*
 * Gives typed access to the root LinearLayout and the six child views of the
 * single_audio_result_item layout. Both inflate methods end in bind, which finds every child once
 * and throws if any is absent, so a returned object never holds a null field.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SingleAudioResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listenToYourRecordButton;

  @NonNull
  public final ImageView playAudioButton;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView script;

  @NonNull
  public final LinearLayout scriptView;

  @NonNull
  public final ImageView speechButton;

  private SingleAudioResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listenToYourRecordButton, @NonNull ImageView playAudioButton,
      @NonNull ImageView recordButton, @NonNull TextView script,
      @NonNull LinearLayout scriptView, @NonNull ImageView speechButton) {
    this.rootView = rootView;
    this.listenToYourRecordButton = listenToYourRecordButton;
    this.playAudioButton = playAudioButton;
    this.recordButton = recordButton;
    this.script = script;
    this.scriptView = scriptView;
    this.speechButton = speechButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAudioResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAudioResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // layout's root, which bind needs; parent is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.single_audio_result_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAudioResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first ID not
    // found; if playAudioButton is absent, listenToYourRecordButton, already found, is dropped and
    // the four later IDs are never searched.
    missingId: {
      id = R.id.listenToYourRecordButton;
      ImageView listenToYourRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (listenToYourRecordButton == null) {
        break missingId;
      }

      id = R.id.playAudioButton;
      ImageView playAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (playAudioButton == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.script;
      TextView script = ViewBindings.findChildViewById(rootView, id);
      if (script == null) {
        break missingId;
      }

      id = R.id.scriptView;
      LinearLayout scriptView = ViewBindings.findChildViewById(rootView, id);
      if (scriptView == null) {
        break missingId;
      }

      id = R.id.speechButton;
      ImageView speechButton = ViewBindings.findChildViewById(rootView, id);
      if (speechButton == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if bind is given a view of another
      // class.
      return new SingleAudioResultItemBinding((LinearLayout) rootView, listenToYourRecordButton,
          playAudioButton, recordButton, script, scriptView, speechButton);
    }
    // getResourceName gives a name of the form package:id/entry, so the case above reports an ID
    // ending in id/playAudioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
