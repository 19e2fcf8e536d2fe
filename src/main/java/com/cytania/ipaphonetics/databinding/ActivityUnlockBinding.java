/*
 * Gives typed access to the unlock screen's notification text and its list of unlock options.
 * Either inflate overload builds the layout and passes its root to bind. bind checks
 * notificationText and then unlockOptions, and throws a NullPointerException naming the first one
 * it cannot find; otherwise every field of the result is non-null.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivityUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ListView unlockOptions;

  private ActivityUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationText, @NonNull ListView unlockOptions) {
    this.rootView = rootView;
    this.notificationText = notificationText;
    this.unlockOptions = unlockOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // Attaching, when asked for, is done separately so that bind still receives the root.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.unlockOptions;
      ListView unlockOptions = ViewBindings.findChildViewById(rootView, id);
      if (unlockOptions == null) {
        break missingId;
      }

      // Both lookups succeeded; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ActivityUnlockBinding((RelativeLayout) rootView, notificationText, unlockOptions);
    }
    // id still holds the last id tried, which is the missing one, because each successful lookup
    // moves on and reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
