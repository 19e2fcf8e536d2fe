/*
 * Binds the fragment_home layout, whose FrameLayout root must contain a CoordinatorLayout with id
 * snackCrack. The inflate overloads create the tree and optionally attach it. bind then locates
 * snackCrack and wraps both views in a binding with final fields, or throws if snackCrack cannot
 * be found.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only this child is exposed; any other view in the layout must still be reached through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout snackCrack;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout snackCrack) {
    this.rootView = rootView;
    this.snackCrack = snackCrack;
  }

  /**
   * Returns the same FrameLayout reference that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.snackCrack;
      CoordinatorLayout snackCrack = ViewBindings.findChildViewById(rootView, id);
      if (snackCrack == null) {
        break missingId;
      }

      // Only one child is checked, so the exception path below can only ever name snackCrack.
      return new FragmentHomeBinding((FrameLayout) rootView, snackCrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
