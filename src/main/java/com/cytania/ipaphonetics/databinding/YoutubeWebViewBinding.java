/*
 * Binds the youtube_web_view layout: a LinearLayout root holding a single WebView. inflate creates
 * the layout and passes its root to bind, which looks up the WebView by id and returns a binding
 * with it as a public final field. If the WebView is absent, bind throws an exception naming it.
 * getRoot returns the root that was given to bind.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class YoutubeWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView youtubeWebView;

  private YoutubeWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView youtubeWebView) {
    this.rootView = rootView;
    this.youtubeWebView = youtubeWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, so bind
    // receives the LinearLayout. attachToParent set to true then calls addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.youtube_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeWebViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With a single lookup, a break here can only mean the WebView is absent, and id then still
    // holds R.id.youtubeWebView.
    missingId: {
      id = R.id.youtubeWebView;
      WebView youtubeWebView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebView == null) {
        break missingId;
      }

      return new YoutubeWebViewBinding((LinearLayout) rootView, youtubeWebView);
    }
    // The id is converted to a resource name of the form package:id/youtubeWebView so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
