/*
 * Binds the fragment_daily_speaking_practice_ layout, exposing its FrameLayout root and the
 * topicListView list. Inflating creates the view tree, optionally attaches it to a parent and
 * hands it to bind. bind throws if the list is absent and otherwise wraps the root and the list
 * together.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentDailySpeakingPracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView topicListView;

  private FragmentDailySpeakingPracticeBinding(@NonNull FrameLayout rootView,
      @NonNull ListView topicListView) {
    this.rootView = rootView;
    this.topicListView = topicListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySpeakingPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards keeps attaching and binding as
   * separate steps. A null parent with attachToParent true fails on addView.
   */
  @NonNull
  public static FragmentDailySpeakingPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_speaking_practice_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySpeakingPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.topicListView;
      ListView topicListView = ViewBindings.findChildViewById(rootView, id);
      if (topicListView == null) {
        break missingId;
      }

      return new FragmentDailySpeakingPracticeBinding((FrameLayout) rootView, topicListView);
    }
    // getResourceName yields a package-qualified name such as
    // com.cytania.ipaphonetics:id/topicListView, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
