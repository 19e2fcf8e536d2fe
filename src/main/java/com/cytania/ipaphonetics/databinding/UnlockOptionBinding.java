/*
 * Holds typed references to the unlock_option layout's root RelativeLayout, its icon image and its
 * three text views, so callers reach them without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and throws an exception naming the first one absent. bind can also be called
 * directly on a view inflated elsewhere, and getRoot returns the view that was passed to bind.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class UnlockOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView optionDescription;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView optionTitle;

  private UnlockOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView optionDescription, @NonNull TextView optionName,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.optionDescription = optionDescription;
    this.optionName = optionName;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: the parent still supplies
    // layout parameters, and the call returns the layout's own root rather than the parent, which
    // is what bind needs. Attaching is then done by addView, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.unlock_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockOptionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found, and later ids are never checked. Only when all four views
    // are found does the method return, casting the root to RelativeLayout.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.optionDescription;
      TextView optionDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionDescription == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new UnlockOptionBinding((RelativeLayout) rootView, icon, optionDescription, optionName,
          optionTitle);
    }
    // getResourceName turns the numeric id into a readable name, so a missing optionName gives a
    // message ending in a name of the form package:id/optionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
