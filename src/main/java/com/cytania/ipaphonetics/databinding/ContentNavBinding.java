/*
 * Binds the navigation content layout: a FrameLayout screen area plus sign-in and sign-out
 * buttons. Inflation passes the LinearLayout root to bind. bind resolves frame_screen,
 * sign_in_button and sign_out_button in that order and builds the holder only when all three
 * exist; otherwise it throws with the first missing id. The field names are camel-case forms of
 * those underscore ids.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cytania.ipaphonetics.R;

public final class ContentNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameScreen;

  /**
   * A MaterialButton, while signOutButton is a plain Button; the lookups below are typed to match,
   * so a view of the wrong class under either id throws ClassCastException.
   */
  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final Button signOutButton;

  private ContentNavBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameScreen,
      @NonNull MaterialButton signInButton, @NonNull Button signOutButton) {
    this.rootView = rootView;
    this.frameScreen = frameScreen;
    this.signInButton = signInButton;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind; a given parent
    // only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.content_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.frame_screen;
      FrameLayout frameScreen = ViewBindings.findChildViewById(rootView, id);
      if (frameScreen == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      return new ContentNavBinding((LinearLayout) rootView, frameScreen, signInButton,
          signOutButton);
    }
    // If sign_in_button and sign_out_button were both missing, only sign_in_button is named, since
    // the block is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
