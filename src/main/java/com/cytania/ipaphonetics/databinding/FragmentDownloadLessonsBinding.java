/*
 * Wraps the fragment_download_lessons layout so callers reach its LinearLayout root and
 * lessonsView list without repeated lookups. Inflation feeds bind, which requires lessonsView to
 * be present below the root. If it is not, bind throws a NullPointerException carrying the
 * resource name.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class FragmentDownloadLessonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lessonsView;

  private FragmentDownloadLessonsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lessonsView) {
    this.rootView = rootView;
    this.lessonsView = lessonsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentDownloadLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLessonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lessonsView;
      ListView lessonsView = ViewBindings.findChildViewById(rootView, id);
      if (lessonsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type or binding fails
      // with ClassCastException.
      return new FragmentDownloadLessonsBinding((LinearLayout) rootView, lessonsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
