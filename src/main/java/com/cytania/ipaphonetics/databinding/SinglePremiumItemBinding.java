/*
 * Maps the single_premium_item layout, a LinearLayout, to fields for its two TextViews and one
 * ImageView. bind resolves the three children by ID and throws when one is absent, while inflate
 * creates the views from the layout and then calls bind.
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

public final class SinglePremiumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premiumItemDesc;

  @NonNull
  public final ImageView premiumItemIcon;

  @NonNull
  public final TextView premiumItemTitle;

  /**
   * Private, so instances only come from bind with views it has already found.
   */
  private SinglePremiumItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumItemDesc, @NonNull ImageView premiumItemIcon,
      @NonNull TextView premiumItemTitle) {
    this.rootView = rootView;
    this.premiumItemDesc = premiumItemDesc;
    this.premiumItemIcon = premiumItemIcon;
    this.premiumItemTitle = premiumItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; the root is only added to it when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SinglePremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePremiumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order desc, icon, title decides which ID the error names when several are missing: with
    // both premiumItemIcon and premiumItemTitle absent, id stops at premiumItemIcon.
    missingId: {
      id = R.id.premiumItemDesc;
      TextView premiumItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemDesc == null) {
        break missingId;
      }

      id = R.id.premiumItemIcon;
      ImageView premiumItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemIcon == null) {
        break missingId;
      }

      id = R.id.premiumItemTitle;
      TextView premiumItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemTitle == null) {
        break missingId;
      }

      return new SinglePremiumItemBinding((LinearLayout) rootView, premiumItemDesc, premiumItemIcon,
          premiumItemTitle);
    }
    // getResourceName renders id as package:id/entry so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
