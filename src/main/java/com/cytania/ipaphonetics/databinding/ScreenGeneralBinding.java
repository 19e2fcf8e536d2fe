/*
 * Binds the screen_general layout, a DrawerLayout root holding a ListView and a FrameLayout, to
 * typed final fields. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order and builds the holder only when all are found, so every field is set once and never null.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ScreenGeneralBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView drawerList;

  @NonNull
  public final FrameLayout frameScreen;

  @NonNull
  public final DrawerLayout leftDrawerLayout;

  private ScreenGeneralBinding(@NonNull DrawerLayout rootView, @NonNull ListView drawerList,
      @NonNull FrameLayout frameScreen, @NonNull DrawerLayout leftDrawerLayout) {
    this.rootView = rootView;
    this.drawerList = drawerList;
    this.frameScreen = frameScreen;
    this.leftDrawerLayout = leftDrawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without adding it; attaching is done separately below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGeneralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.drawer_list;
      ListView drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.frame_screen;
      FrameLayout frameScreen = ViewBindings.findChildViewById(rootView, id);
      if (frameScreen == null) {
        break missingId;
      }

      // The root itself serves as the drawer layout, so a root that is not a DrawerLayout throws
      // ClassCastException here, but only after both child lookups succeed.
      DrawerLayout leftDrawerLayout = (DrawerLayout) rootView;

      return new ScreenGeneralBinding((DrawerLayout) rootView, drawerList, frameScreen,
          leftDrawerLayout);
    }
    // getResourceName yields the package:type/name form, so a missing frame gives a message ending
    // in id/frame_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
