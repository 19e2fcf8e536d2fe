/*
 * Wraps the screen_lesson_frame layout, whose root FrameLayout is itself the only bound view, so
 * lessonFrame and getRoot return the same object. Inflation follows the usual path into bind,
 * which does no child lookups, only a null check and a cast.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytania.ipaphonetics.R;

public final class ScreenLessonFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lessonFrame;

  private ScreenLessonFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lessonFrame) {
    this.rootView = rootView;
    this.lessonFrame = lessonFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLessonFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLessonFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies fitting layout params without attaching; attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.screen_lesson_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLessonFrameBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass the casts below and
    // be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout lessonFrame = (FrameLayout) rootView;

    return new ScreenLessonFrameBinding((FrameLayout) rootView, lessonFrame);
  }
}
