/*
 * Binds the screen_extra_comparisons layout, whose only required child is the ListView
 * comparisonList, to its LinearLayout root. inflate creates the tree and passes it to bind; bind
 * can also take an existing tree. bind throws, naming the ID, if comparisonList is absent.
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

public final class ScreenExtraComparisonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView comparisonList;

  private ScreenExtraComparisonsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView comparisonList) {
    this.rootView = rootView;
    this.comparisonList = comparisonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenExtraComparisonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenExtraComparisonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so passing attachToParent as true requires a
    // non-null parent, or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_extra_comparisons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenExtraComparisonsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.comparisonList;
      ListView comparisonList = ViewBindings.findChildViewById(rootView, id);
      if (comparisonList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ScreenExtraComparisonsBinding((LinearLayout) rootView, comparisonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
