/*
 * Wraps a login screen layout in a holder of typed view fields: back image, title, email and
 * password input layouts with their edit texts, a forgot-password text and a login button. Both
 * inflate overloads pass the inflated tree to bind. bind checks eight children by ID in order and
 * either returns the holder or throws, naming the first one it could not find.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLoginPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputLayout loginEmailContainer;

  @NonNull
  public final TextInputEditText loginEmailInput;

  @NonNull
  public final TextView loginForgotPassword;

  /**
   * The same ConstraintLayout object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout loginPage;

  @NonNull
  public final TextInputLayout loginPasswordContainer;

  @NonNull
  public final TextInputEditText loginPasswordInput;

  @NonNull
  public final TextView loginTitle;

  private ViewLoginPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginBack,
      @NonNull Button loginButton, @NonNull TextInputLayout loginEmailContainer,
      @NonNull TextInputEditText loginEmailInput, @NonNull TextView loginForgotPassword,
      @NonNull ConstraintLayout loginPage, @NonNull TextInputLayout loginPasswordContainer,
      @NonNull TextInputEditText loginPasswordInput, @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginButton = loginButton;
    this.loginEmailContainer = loginEmailContainer;
    this.loginEmailInput = loginEmailInput;
    this.loginForgotPassword = loginForgotPassword;
    this.loginPage = loginPage;
    this.loginPasswordContainer = loginPasswordContainer;
    this.loginPasswordInput = loginPasswordInput;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the check below adds the view when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up. A break therefore leaves id pointing at the
    // first absent view; for example, a missing loginPasswordInput stops the lookups before
    // loginTitle.
    missingId: {
      id = R.id.loginBack;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailContainer;
      // The input layout and edit text fields use the Material library types. A view of another
      // type under these IDs throws ClassCastException at the assignment, not the missing-view
      // message.
      TextInputLayout loginEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailContainer == null) {
        break missingId;
      }

      id = R.id.loginEmailInput;
      TextInputEditText loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.loginForgotPassword;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing back, button, email or forgot-password view
      // is reported before a root that is not a ConstraintLayout, while the later three are
      // checked only after the cast passes.
      ConstraintLayout loginPage = (ConstraintLayout) rootView;

      id = R.id.loginPasswordContainer;
      TextInputLayout loginPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordContainer == null) {
        break missingId;
      }

      id = R.id.loginPasswordInput;
      TextInputEditText loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInput == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      return new ViewLoginPageBinding((ConstraintLayout) rootView, loginBack, loginButton,
          loginEmailContainer, loginEmailInput, loginForgotPassword, loginPage,
          loginPasswordContainer, loginPasswordInput, loginTitle);
    }
    // getResourceName gives a name such as "com.misano.epsy:id/loginTitle", which the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
