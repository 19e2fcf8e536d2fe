/*
 * Connects the fragment_extra_lessons layout to a binding holding its RelativeLayout root and the
 * extraLessonsList list. Callers either inflate a fresh tree, which goes straight to bind, or call
 * bind on an existing view. Both paths yield a fully populated binding or an exception.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentExtraLessonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once construction succeeds, since bind rejects a tree that lacks this id.
   */
  @NonNull
  public final ListView extraLessonsList;

  private FragmentExtraLessonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView extraLessonsList) {
    this.rootView = rootView;
    this.extraLessonsList = extraLessonsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extra_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere, as long as its root is a RelativeLayout containing
   * extraLessonsList.
   */
  @NonNull
  public static FragmentExtraLessonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.extraLessonsList;
      ListView extraLessonsList = ViewBindings.findChildViewById(rootView, id);
      if (extraLessonsList == null) {
        break missingId;
      }

      return new FragmentExtraLessonsBinding((RelativeLayout) rootView, extraLessonsList);
    }
    // Reached only through the break, so id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
