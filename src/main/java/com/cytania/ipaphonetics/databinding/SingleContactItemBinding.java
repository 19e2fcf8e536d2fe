/*
 * Wraps the single_contact_item layout, whose root is a RelativeLayout, and exposes its four child
 * views as final fields. An instance only comes from bind, reached directly or through inflate,
 * and bind fails if any of the four IDs is not found under the root.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class SingleContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lessonIcon;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceType;

  private SingleContactItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lessonIcon,
      @NonNull TextView serviceDescription, @NonNull TextView serviceTitle,
      @NonNull TextView serviceType) {
    this.rootView = rootView;
    this.lessonIcon = lessonIcon;
    this.serviceDescription = serviceDescription;
    this.serviceTitle = serviceTitle;
    this.serviceType = serviceType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach, so the root is not placed in any container
   * and gets no parent layout parameters.
   */
  @NonNull
  public static SingleContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_contact_item, parent, false);
    // The view is added here rather than inside inflate so that root stays the layout's own root,
    // which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleContactItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order; if serviceTitle is missing, the two views found before it
    // are discarded, serviceType is not searched, and id is left at R.id.serviceTitle for the
    // message.
    missingId: {
      id = R.id.lessonIcon;
      ImageView lessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (lessonIcon == null) {
        break missingId;
      }

      id = R.id.serviceDescription;
      TextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.serviceType;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      return new SingleContactItemBinding((RelativeLayout) rootView, lessonIcon, serviceDescription,
          serviceTitle, serviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
