/*
 * Gives typed access to the activity_premium_content layout, whose LinearLayout root holds a
 * single ListView. inflate builds the view tree and passes it to bind, which finds the list by id
 * and either wraps it with the root or throws.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivityPremiumContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView premiumItems;

  private ActivityPremiumContentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView premiumItems) {
    this.rootView = rootView;
    this.premiumItems = premiumItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_premium_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.premiumItems;
      // A null result means the tree has no view with this id; a view of another type under it
      // fails the assignment with ClassCastException.
      ListView premiumItems = ViewBindings.findChildViewById(rootView, id);
      if (premiumItems == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityPremiumContentBinding((LinearLayout) rootView, premiumItems);
    }
    // The resource name makes the exception name the missing id, premiumItems, rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
