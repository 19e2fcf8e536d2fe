/*
 * Gives typed access to an item_sound_with_video view tree, whose four text views are fileName,
 * ipa, soundType and word. Both inflate overloads finish in bind, which looks up the four by id in
 * that order. bind returns a binding with every field set, or throws naming the first view it
 * could not find.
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

public final class ItemSoundWithVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView ipa;

    @NonNull
    public final TextView soundType;

    @NonNull
    public final TextView word;

    private ItemSoundWithVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
        @NonNull TextView ipa, @NonNull TextView soundType, @NonNull TextView word) {
        this.rootView = rootView;
        this.fileName = fileName;
        this.ipa = ipa;
        this.soundType = soundType;
        this.word = word;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSoundWithVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoundWithVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build the root's LayoutParams, and attaching
        // is done explicitly below. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_sound_with_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSoundWithVideoBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // The lookup order fixes which id is reported. If ipa and word are both absent, the break
        // after ipa stops the search, so the message names ipa and word is never looked up.
        missingId: {
            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.ipa;
            TextView ipa = ViewBindings.findChildViewById(rootView, id);
            if (ipa == null) {
                break missingId;
            }

            id = R.id.soundType;
            TextView soundType = ViewBindings.findChildViewById(rootView, id);
            if (soundType == null) {
                break missingId;
            }

            id = R.id.word;
            TextView word = ViewBindings.findChildViewById(rootView, id);
            if (word == null) {
                break missingId;
            }

            // The constructor runs only after all four lookups return views. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new ItemSoundWithVideoBinding((LinearLayout) rootView, fileName, ipa, soundType,
                word);
        }
        // Reached only through a break; the id saved before the failed lookup is turned into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
