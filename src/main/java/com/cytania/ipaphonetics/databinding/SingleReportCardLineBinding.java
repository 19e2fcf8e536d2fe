/*
 * Exposes the single_report_card_line layout through its LinearLayout root and the two TextViews
 * circle and explain. bind requires both to exist under the root, and the inflate methods are
 * conveniences that create the view first.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SingleReportCardLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView explain;

  private SingleReportCardLineBinding(@NonNull LinearLayout rootView, @NonNull TextView circle,
      @NonNull TextView explain) {
    this.rootView = rootView;
    this.circle = circle;
    this.explain = explain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SingleReportCardLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReportCardLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_report_card_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleReportCardLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // circle is searched before explain; a missing circle breaks at once with id set to
    // R.id.circle, so explain is never looked up in that case.
    missingId: {
      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if rootView is not a LinearLayout.
      return new SingleReportCardLineBinding((LinearLayout) rootView, circle, explain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
