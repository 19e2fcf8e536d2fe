/*
 * Binds the single_daily_speaking_media layout, a LinearLayout holding two TextViews, to an object
 * with one field for each. inflate produces the view and hands it to bind, which resolves both
 * children or throws naming the first absent one.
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

public final class SingleDailySpeakingMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView script;

  private SingleDailySpeakingMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView filePath,
      @NonNull TextView script) {
    this.rootView = rootView;
    this.filePath = filePath;
    this.script = script;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDailySpeakingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller decides when the root joins parent; with true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static SingleDailySpeakingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_daily_speaking_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDailySpeakingMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // filePath is checked first, so when both views are missing the error names filePath; when
    // only script is missing, id has moved on to R.id.script.
    missingId: {
      id = R.id.filePath;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.script;
      TextView script = ViewBindings.findChildViewById(rootView, id);
      if (script == null) {
        break missingId;
      }

      return new SingleDailySpeakingMediaBinding((LinearLayout) rootView, filePath, script);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
