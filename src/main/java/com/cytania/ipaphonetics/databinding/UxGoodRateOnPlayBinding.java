/*
 * Wraps the ux_good_rate_on_play layout and keeps only its root LinearLayout, with no child
 * lookups. The inflate overloads create the layout and pass it to bind, and getRoot hands that
 * same root back.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytania.ipaphonetics.R;

public final class UxGoodRateOnPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UxGoodRateOnPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxGoodRateOnPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxGoodRateOnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root, not the parent, while
    // the parent still gives layout parameters. Attaching then happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ux_good_rate_on_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxGoodRateOnPlayBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView. Any non-null view is accepted as long as
    // the cast to LinearLayout succeeds; otherwise a ClassCastException is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UxGoodRateOnPlayBinding((LinearLayout) rootView);
  }
}
