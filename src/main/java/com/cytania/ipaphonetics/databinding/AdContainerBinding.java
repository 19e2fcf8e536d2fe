/*
 * Wraps the ad container layout in a typed holder; its one required child is an AdView from the
 * Google Mobile Ads library. Inflation passes the layout's root to bind, which returns a holder
 * only if that AdView is found and otherwise throws, naming its id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.cytania.ipaphonetics.R;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView fullScreenAdView;

  private AdContainerBinding(@NonNull RelativeLayout rootView, @NonNull AdView fullScreenAdView) {
    this.rootView = rootView;
    this.fullScreenAdView = fullScreenAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing, with its id in "id".
    int id;
    missingId: {
      id = R.id.fullScreenAdView;
      AdView fullScreenAdView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenAdView == null) {
        break missingId;
      }

      // The holder only stores the AdView; no ad is loaded into it here.
      return new AdContainerBinding((RelativeLayout) rootView, fullScreenAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of fullScreenAdView, the only id this method can
    // report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
