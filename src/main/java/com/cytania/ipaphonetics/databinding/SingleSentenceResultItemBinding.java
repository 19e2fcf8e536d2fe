/*
 * Pairs the single_sentence_result_item layout's LinearLayout root with its two TextViews, script
 * and url. inflate creates the hierarchy and bind checks both IDs, so a returned object holds two
 * found views and the root.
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

public final class SingleSentenceResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView script;

  @NonNull
  public final TextView url;

  private SingleSentenceResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView script,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.script = script;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSentenceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSentenceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked,
    // happens afterwards via addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.single_sentence_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSentenceResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only url missing, script is found but discarded and id is R.id.url when the block
    // breaks.
    missingId: {
      id = R.id.script;
      TextView script = ViewBindings.findChildViewById(rootView, id);
      if (script == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      return new SingleSentenceResultItemBinding((LinearLayout) rootView, script, url);
    }
    // The ID's resource name, ending in id/url in that case, is added to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
