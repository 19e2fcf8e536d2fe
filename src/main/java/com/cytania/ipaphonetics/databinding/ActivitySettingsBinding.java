/*
 * Holds typed references to the views of the activity_settings layout, whose root is a
 * LinearLayout. Callers use inflate to build the tree, or bind on an existing tree. bind looks up
 * ten child views, mostly buttons, in a fixed order, and stops at the first one that is missing.
 * When all ten are present it passes them with the root to the private constructor, and the
 * binding exposes them as public final fields.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to LinearLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteDB;

  @NonNull
  public final Button btnDeleteLessons;

  @NonNull
  public final Button btnDeletePractice;

  @NonNull
  public final Button btnDeleteReports;

  @NonNull
  public final Button btnDeleteSteps;

  @NonNull
  public final Button changeColorsOption;

  @NonNull
  public final TextView colorsTextView;

  /**
   * Declared as RelativeLayout, so the layout must use that class under this id or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout databaseOptions;

  @NonNull
  public final TextView databaseTextView;

  @NonNull
  public final Button updateServerParamsBtn;

  /**
   * Private, so instances are made only by bind after all ten lookups have returned a view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteDB,
      @NonNull Button btnDeleteLessons, @NonNull Button btnDeletePractice,
      @NonNull Button btnDeleteReports, @NonNull Button btnDeleteSteps,
      @NonNull Button changeColorsOption, @NonNull TextView colorsTextView,
      @NonNull RelativeLayout databaseOptions, @NonNull TextView databaseTextView,
      @NonNull Button updateServerParamsBtn) {
    this.rootView = rootView;
    this.btnDeleteDB = btnDeleteDB;
    this.btnDeleteLessons = btnDeleteLessons;
    this.btnDeletePractice = btnDeletePractice;
    this.btnDeleteReports = btnDeleteReports;
    this.btnDeleteSteps = btnDeleteSteps;
    this.changeColorsOption = changeColorsOption;
    this.colorsTextView = colorsTextView;
    this.databaseOptions = databaseOptions;
    this.databaseTextView = databaseTextView;
    this.updateServerParamsBtn = updateServerParamsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. When a
    // parent is passed it still supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can run on a tree from inflate or on one already in place; rootView must be the
   * activity_settings root.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDeleteDB;
      // Returns null when no descendant of rootView carries this id; a view of a different class
      // under it throws ClassCastException at this assignment.
      Button btnDeleteDB = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDB == null) {
        break missingId;
      }

      id = R.id.btnDeleteLessons;
      Button btnDeleteLessons = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLessons == null) {
        break missingId;
      }

      id = R.id.btnDeletePractice;
      Button btnDeletePractice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePractice == null) {
        break missingId;
      }

      id = R.id.btnDeleteReports;
      Button btnDeleteReports = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteReports == null) {
        break missingId;
      }

      id = R.id.btnDeleteSteps;
      Button btnDeleteSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSteps == null) {
        break missingId;
      }

      id = R.id.changeColorsOption;
      Button changeColorsOption = ViewBindings.findChildViewById(rootView, id);
      if (changeColorsOption == null) {
        break missingId;
      }

      id = R.id.colorsTextView;
      TextView colorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorsTextView == null) {
        break missingId;
      }

      id = R.id.databaseOptions;
      RelativeLayout databaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (databaseOptions == null) {
        break missingId;
      }

      id = R.id.databaseTextView;
      TextView databaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseTextView == null) {
        break missingId;
      }

      id = R.id.updateServerParamsBtn;
      Button updateServerParamsBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateServerParamsBtn == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnDeleteDB, btnDeleteLessons,
          btnDeletePractice, btnDeleteReports, btnDeleteSteps, changeColorsOption, colorsTextView,
          databaseOptions, databaseTextView, updateServerParamsBtn);
    }
    // Example: if btnDeleteReports is absent, id still holds R.id.btnDeleteReports at the break
    // and the five later lookups never run. The exception then names that id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
