/*
 * Binds the screen_extra_practices layout. bind finds the single required ListView extraPractices
 * under the root and wraps both, throwing with the ID if it is missing. inflate feeds a newly
 * inflated tree to bind, so both entry points go through the same check.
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

public final class ScreenExtraPracticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView extraPractices;

  private ScreenExtraPracticesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView extraPractices) {
    this.rootView = rootView;
    this.extraPractices = extraPractices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenExtraPracticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenExtraPracticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView below, not here, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_extra_practices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenExtraPracticesBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.extraPractices;
      ListView extraPractices = ViewBindings.findChildViewById(rootView, id);
      if (extraPractices == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another type throws a
      // ClassCastException only when extraPractices was found.
      return new ScreenExtraPracticesBinding((LinearLayout) rootView, extraPractices);
    }
    // getResourceName yields the package:type/entry name, for example
    // "com.cytania.ipaphonetics:id/extraPractices" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
