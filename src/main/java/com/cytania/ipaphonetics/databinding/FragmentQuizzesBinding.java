/*
 * Binds a linear-layout view containing four text views to typed final fields. Each inflate path
 * hands the new root to bind, which resolves content, details, item_number and quizCount in that
 * order. It builds the instance only if every one is present; otherwise it throws with the name of
 * the first missing id.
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

public final class FragmentQuizzesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView quizCount;

  @NonNull
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quizzes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentQuizzesBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView details, @NonNull TextView itemNumber, @NonNull TextView quizCount) {
    this.rootView = rootView;
    this.content = content;
    this.details = details;
    this.itemNumber = itemNumber;
    this.quizCount = quizCount;
  }

  @NonNull
  public static FragmentQuizzesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The looked-up resource uses underscores while the field is camel case, so renaming this id
      // in the layout must be matched here.
      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.quizCount;
      TextView quizCount = ViewBindings.findChildViewById(rootView, id);
      if (quizCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all four lookups, so a root of another type fails
      // with ClassCastException only once every child was found.
      return new FragmentQuizzesBinding((LinearLayout) rootView, content, details, itemNumber,
          quizCount);
    }
    // getResourceName gives the full package:type/name string, so the message for a missing
    // quizCount ends in its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
