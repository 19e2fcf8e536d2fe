/*
 * Binds the lessons layout, whose root must be a RelativeLayout, to a single ListView field.
 * inflate creates the tree from the layout resource and passes its root to bind. bind fetches the
 * list by id and throws, naming that id, when it is absent.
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

public final class ActivityLessonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allLessonsView;

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityLessonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView allLessonsView) {
    this.rootView = rootView;
    this.allLessonsView = allLessonsView;
  }

  @NonNull
  public static ActivityLessonsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.allLessonsView;
      ListView allLessonsView = ViewBindings.findChildViewById(rootView, id);
      if (allLessonsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any type other than
      // RelativeLayout.
      return new ActivityLessonsBinding((RelativeLayout) rootView, allLessonsView);
    }
    // Only reachable when the ListView lookup fails, so the message always names allLessonsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
