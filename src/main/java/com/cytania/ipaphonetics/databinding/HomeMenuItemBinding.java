/*
 * Holds the views of one home_menu_item row: an icon and three text views under a RelativeLayout
 * root. inflate builds the row from the layout and can add it to a parent before delegating to
 * bind. bind finds the four children by id in a fixed order and returns an immutable binding. If
 * any child is missing, it throws with that child's resource name.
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

public final class HomeMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView optionDescription;

    @NonNull
    public final TextView optionName;

    @NonNull
    public final TextView optionTitle;

    private HomeMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
        @NonNull TextView optionDescription, @NonNull TextView optionName,
        @NonNull TextView optionTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.optionDescription = optionDescription;
        this.optionName = optionName;
        this.optionTitle = optionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself; the parent, when given, only shapes the
        // root's LayoutParams. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.home_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMenuItemBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // The children are searched in the order icon, optionDescription, optionName, optionTitle.
        // With both optionName and optionTitle absent, the message names only optionName, because
        // the break happens before optionTitle is tried.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.optionDescription;
            TextView optionDescription = ViewBindings.findChildViewById(rootView, id);
            if (optionDescription == null) {
                break missingId;
            }

            id = R.id.optionName;
            TextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            id = R.id.optionTitle;
            TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            // All four views are non-null at this point. A root of any type other than
            // RelativeLayout fails this cast with ClassCastException.
            return new HomeMenuItemBinding((RelativeLayout) rootView, icon, optionDescription,
                optionName, optionTitle);
        }
        // This line runs only after a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
