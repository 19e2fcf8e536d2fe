/*
 * Holds typed references for a coordinator-rooted screen with a recycler list, a floating button
 * and a title text view. Inflation turns the layout resource into a root view and passes it to
 * bind. bind resolves the three children by id in the order list, button, title and stops at the
 * first one that is absent. The resulting object keeps the root private behind getRoot and exposes
 * the children as final fields.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.R;

public final class FragmentQuizCollectionDetailsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton loadMoreQuizButton;

  @NonNull
  public final TextView quizCollectionTitle;

  @NonNull
  public static FragmentQuizCollectionDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizCollectionDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives correct layout parameters while keeping the
    // returned root as the inflated layout itself, which bind expects. Attaching is then a
    // separate, explicit step.
    View root = inflater.inflate(R.layout.fragment_quiz_collection_details_list, parent, false);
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

  private FragmentQuizCollectionDetailsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull FloatingActionButton loadMoreQuizButton,
      @NonNull TextView quizCollectionTitle) {
    this.rootView = rootView;
    this.list = list;
    this.loadMoreQuizButton = loadMoreQuizButton;
    this.quizCollectionTitle = quizCollectionTitle;
  }

  @NonNull
  public static FragmentQuizCollectionDetailsListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadMoreQuizButton;
      FloatingActionButton loadMoreQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreQuizButton == null) {
        break missingId;
      }

      id = R.id.quizCollectionTitle;
      TextView quizCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizCollectionTitle == null) {
        break missingId;
      }

      return new FragmentQuizCollectionDetailsListBinding((CoordinatorLayout) rootView, list,
          loadMoreQuizButton, quizCollectionTitle);
    }
    // This point is reached only through a break, so id always holds the failed lookup. If the
    // title were the one missing, list and button would already be found and the message would
    // name quizCollectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
