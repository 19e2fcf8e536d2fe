/*
 * Wraps a coordinator-rooted layout holding a recycler list and a floating button, giving callers
 * typed final fields instead of repeated view lookups. Both inflate overloads end in bind, which
 * resolves list first and then the button. It constructs the binding only when both exist and
 * otherwise throws with the missing id's resource name.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.R;

public final class FragmentQuizCollectionsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton loadMoreCollectionButton;

  @NonNull
  public static FragmentQuizCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container are applied to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizCollectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_collections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentQuizCollectionsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull FloatingActionButton loadMoreCollectionButton) {
    this.rootView = rootView;
    this.list = list;
    this.loadMoreCollectionButton = loadMoreCollectionButton;
  }

  @NonNull
  public static FragmentQuizCollectionsListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadMoreCollectionButton;
      FloatingActionButton loadMoreCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreCollectionButton == null) {
        break missingId;
      }

      // The root is cast only here, after both children resolved, so binding a view whose root is
      // not a CoordinatorLayout throws ClassCastException at this point.
      return new FragmentQuizCollectionsListBinding((CoordinatorLayout) rootView, list,
          loadMoreCollectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
