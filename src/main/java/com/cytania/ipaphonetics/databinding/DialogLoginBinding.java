/*
 * Gives typed access to the dialog_login layout: a Button, two EditText fields and three TextViews
 * inside a LinearLayout root. inflate builds the tree, attaches it only on request, and passes it
 * to bind. bind verifies the six ids in a fixed order, failing with NullPointerException on the
 * first missing one. A returned binding therefore always has every field non-null, and getRoot
 * returns the same LinearLayout that bind received.
 */
package com.cytania.ipaphonetics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytania.ipaphonetics.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editTextTextEmailAddress2;

  @NonNull
  public final EditText editTextTextPassword2;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used in every case because inflate with true returns the parent, while bind needs
    // the inflated LinearLayout.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull EditText editTextTextEmailAddress2, @NonNull EditText editTextTextPassword2,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextTextEmailAddress2 = editTextTextEmailAddress2;
    this.editTextTextPassword2 = editTextTextPassword2;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is button2, the two EditTexts, then textView13 to textView15; for example, with
    // textView14 and textView15 both missing, the message names textView14, because the break
    // happens at the first failure.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editTextTextEmailAddress2;
      EditText editTextTextEmailAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.editTextTextPassword2;
      EditText editTextTextPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPassword2 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Only reached when all six views exist; the root must also be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogLoginBinding((LinearLayout) rootView, button2, editTextTextEmailAddress2,
          editTextTextPassword2, textView13, textView14, textView15);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
