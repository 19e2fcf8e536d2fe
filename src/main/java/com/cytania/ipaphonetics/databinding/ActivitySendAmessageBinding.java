/*
 * Gives typed access to the activity_send_amessage layout, a RelativeLayout root holding one
 * ListView named contactServicesList. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the list by id and returns the binding, or throws when the list is absent.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivitySendAmessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView contactServicesList;

  private ActivitySendAmessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contactServicesList) {
    this.rootView = rootView;
    this.contactServicesList = contactServicesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendAmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendAmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent only shapes its
    // layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.activity_send_amessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendAmessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contactServicesList;
      // Returns null when no descendant of rootView has this id, which leads to the exception
      // below.
      ListView contactServicesList = ViewBindings.findChildViewById(rootView, id);
      if (contactServicesList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySendAmessageBinding((RelativeLayout) rootView, contactServicesList);
    }
    // Turns the numeric id into its resource name so the message reads as contactServicesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
