/*
 * Binds the swipe-view layout, a ViewPager for lessons plus a TabLayout, into a holder with
 * non-null typed fields. Inflation passes the layout root to bind. bind finds the pager first and
 * the tab strip second, and throws a NullPointerException naming the first absent id if either is
 * missing.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytania.ipaphonetics.R;

public final class ActivitySwipeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager lessonPager;

  @NonNull
  public final TabLayout tab;

  private ActivitySwipeViewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager lessonPager,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.lessonPager = lessonPager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root, which bind
    // casts to LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.lessonPager;
      ViewPager lessonPager = ViewBindings.findChildViewById(rootView, id);
      if (lessonPager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ActivitySwipeViewBinding((LinearLayout) rootView, lessonPager, tab);
    }
    // If the pager and the tab strip are both absent, only lessonPager is named, because its check
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
