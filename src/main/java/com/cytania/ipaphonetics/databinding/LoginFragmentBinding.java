/*
 * Binds the login screen layout: a LinearLayout root whose required descendants are two nested
 * LinearLayouts, login and register email and password fields, two buttons, three link TextViews
 * and four more TextViews. inflate creates the tree and hands it to bind, and bind may also be
 * called on a tree inflated elsewhere. bind checks the fifteen views in a fixed order, stops at
 * the first one absent and throws a NullPointerException naming it, so a returned binding has
 * every field set. The fields are final and fixed at that moment, so a view swapped into the tree
 * later is not seen through this object.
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

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextLoginEmail;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final EditText editTextRegisterEmail;

  @NonNull
  public final EditText editTextRegisterPassword;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final Button loginButton;

  /**
   * bind finds every field by searching from the root, not from loginLayout or registerLayout. A
   * field is therefore found wherever it sits below the root.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TextView registerLink;

  /**
   * These plain TextViews are known only by their numbered IDs. They are required like the rest,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, since attaching through the
    // inflater would return the parent instead. bind therefore always receives the root it
    // expects.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextLoginEmail, @NonNull EditText editTextLoginPassword,
      @NonNull EditText editTextRegisterEmail, @NonNull EditText editTextRegisterPassword,
      @NonNull TextView forgotPasswordLink, @NonNull Button loginButton,
      @NonNull LinearLayout loginLayout, @NonNull TextView loginLink,
      @NonNull Button registerButton, @NonNull LinearLayout registerLayout,
      @NonNull TextView registerLink, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.editTextLoginEmail = editTextLoginEmail;
    this.editTextLoginPassword = editTextLoginPassword;
    this.editTextRegisterEmail = editTextRegisterEmail;
    this.editTextRegisterPassword = editTextRegisterPassword;
    this.forgotPasswordLink = forgotPasswordLink;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loginLink = loginLink;
    this.registerButton = registerButton;
    this.registerLayout = registerLayout;
    this.registerLink = registerLink;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView3 = textView3;
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names only the
      // first. For example, with both editTextLoginPassword and textView3 gone, it names
      // editTextLoginPassword and the later lookups are never made.
      id = R.id.editTextLoginEmail;
      EditText editTextLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginEmail == null) {
        break missingId;
      }

      id = R.id.editTextLoginPassword;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.editTextRegisterEmail;
      EditText editTextRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegisterEmail == null) {
        break missingId;
      }

      id = R.id.editTextRegisterPassword;
      EditText editTextRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegisterPassword == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLink;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginLink;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.registerLink;
      TextView registerLink = ViewBindings.findChildViewById(rootView, id);
      if (registerLink == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LoginFragmentBinding((LinearLayout) rootView, editTextLoginEmail,
          editTextLoginPassword, editTextRegisterEmail, editTextRegisterPassword,
          forgotPasswordLink, loginButton, loginLayout, loginLink, registerButton, registerLayout,
          registerLink, textView10, textView11, textView13, textView3);
    }
    // Report the ID of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID back into its package:type/entry name for the message. A
    // NullPointerException is used even though the cause is a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
