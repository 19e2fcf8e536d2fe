/*
 * Binds the dialog_unlock_options layout to typed fields: a TextView, two Buttons and a nested
 * LinearLayout, all below a LinearLayout root. Both inflate paths converge on bind. bind finds the
 * four ids in order and throws on the first absent one, so callers never see a partial binding.
 * Besides rootView, the binding holds a second LinearLayout reference, subscribeOption, which bind
 * finds by its own id.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class DialogUnlockOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeBenefitsList;

  @NonNull
  public final Button subscribeButtonMonthly;

  @NonNull
  public final Button subscribeButtonYearly;

  @NonNull
  public final LinearLayout subscribeOption;

  @NonNull
  public static DialogUnlockOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root as the returned view; attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.dialog_unlock_options, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogUnlockOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeBenefitsList, @NonNull Button subscribeButtonMonthly,
      @NonNull Button subscribeButtonYearly, @NonNull LinearLayout subscribeOption) {
    this.rootView = rootView;
    this.subscribeBenefitsList = subscribeBenefitsList;
    this.subscribeButtonMonthly = subscribeButtonMonthly;
    this.subscribeButtonYearly = subscribeButtonYearly;
    this.subscribeOption = subscribeOption;
  }

  @NonNull
  public static DialogUnlockOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is subscribeBenefitsList, subscribeButtonMonthly, subscribeButtonYearly,
    // subscribeOption; if only the yearly button is absent, the message names
    // subscribeButtonYearly.
    missingId: {
      id = R.id.subscribeBenefitsList;
      TextView subscribeBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBenefitsList == null) {
        break missingId;
      }

      id = R.id.subscribeButtonMonthly;
      Button subscribeButtonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonMonthly == null) {
        break missingId;
      }

      id = R.id.subscribeButtonYearly;
      Button subscribeButtonYearly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonYearly == null) {
        break missingId;
      }

      id = R.id.subscribeOption;
      // Typed as LinearLayout, the same type as the root; it is found by id and stored separately
      // from rootView.
      LinearLayout subscribeOption = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOption == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new DialogUnlockOptionsBinding((LinearLayout) rootView, subscribeBenefitsList,
          subscribeButtonMonthly, subscribeButtonYearly, subscribeOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
