/*
 * Binds simple_list_item, a LinearLayout row with description, id and title TextViews, to final
 * fields. inflate hands the new row to bind, which looks up the three texts in a fixed order and
 * throws a NullPointerException naming the first absent one.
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

import com.cytania.ipaphonetics.R;

public final class SimpleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Named after the view's ID; inside bind the name id is taken by the int resource ID, so this
   * view is held there in id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView title;

  private SimpleListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView id, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.id = id;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is neither attached nor given layout params from a container; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params suited to parent without adding it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The int id now holds the resource ID R.id.id while the found TextView goes into id_, so
      // the two never clash.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups, so a missing text is reported before a
      // wrong root type.
      return new SimpleListItemBinding((LinearLayout) rootView, description, id_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
