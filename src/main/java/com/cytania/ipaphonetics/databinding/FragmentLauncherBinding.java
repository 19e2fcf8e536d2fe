/*
 * Binds the fragment_launcher layout, giving typed access to its logo image, version text and menu
 * list under a LinearLayout root. inflate builds the tree and passes it to bind, which checks
 * birdLogo, buildVersion and homeMenuList in that order and stops at the first one missing. Only a
 * tree with all three yields an instance; otherwise a NullPointerException names the missing id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

/**
 * The fields are final and set once, so a binding keeps pointing at the same views for its
 * lifetime.
 */
public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView birdLogo;

  @NonNull
  public final TextView buildVersion;

  @NonNull
  public final ListView homeMenuList;

  private FragmentLauncherBinding(@NonNull LinearLayout rootView, @NonNull ImageView birdLogo,
      @NonNull TextView buildVersion, @NonNull ListView homeMenuList) {
    this.rootView = rootView;
    this.birdLogo = birdLogo;
    this.buildVersion = buildVersion;
    this.homeMenuList = homeMenuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both buildVersion and homeMenuList were missing, the break after buildVersion fires first
    // and the error names only buildVersion.
    missingId: {
      id = R.id.birdLogo;
      ImageView birdLogo = ViewBindings.findChildViewById(rootView, id);
      if (birdLogo == null) {
        break missingId;
      }

      id = R.id.buildVersion;
      TextView buildVersion = ViewBindings.findChildViewById(rootView, id);
      if (buildVersion == null) {
        break missingId;
      }

      id = R.id.homeMenuList;
      ListView homeMenuList = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuList == null) {
        break missingId;
      }

      // The argument order must match the constructor: logo, version text, then menu list.
      return new FragmentLauncherBinding((LinearLayout) rootView, birdLogo, buildVersion,
          homeMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
