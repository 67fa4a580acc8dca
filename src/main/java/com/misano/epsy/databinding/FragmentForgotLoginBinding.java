/*
 * Binds the forgot-login layout: a button, an email input with its container, a back image, and
 * title and subtitle texts. inflate creates the view tree and passes the root to bind. bind looks
 * up six children by id in a fixed order and constructs the binding only when all are present;
 * otherwise it throws, naming the first missing id. The root must be a ConstraintLayout for the
 * final cast to succeed.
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

public final class FragmentForgotLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgotLoginButton;

  /**
   * The typed text is read from this edit text, while hint and error display belong to the
   * TextInputLayout container, which is a separate field found under its own id.
   */
  @NonNull
  public final TextInputEditText forgotLoginEmail;

  @NonNull
  public final ImageView fragmentForgotLoginBack;

  @NonNull
  public final TextInputLayout fragmentForgotLoginEmailContainer;

  @NonNull
  public final TextView fragmentForgotLoginSubtitle;

  @NonNull
  public final TextView fragmentForgotLoginTitle;

  /**
   * Private, so only bind creates instances; subtitle and title are adjacent TextView parameters,
   * so swapping them in the call would compile but bind the wrong views.
   */
  private FragmentForgotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button forgotLoginButton, @NonNull TextInputEditText forgotLoginEmail,
      @NonNull ImageView fragmentForgotLoginBack,
      @NonNull TextInputLayout fragmentForgotLoginEmailContainer,
      @NonNull TextView fragmentForgotLoginSubtitle, @NonNull TextView fragmentForgotLoginTitle) {
    this.rootView = rootView;
    this.forgotLoginButton = forgotLoginButton;
    this.forgotLoginEmail = forgotLoginEmail;
    this.fragmentForgotLoginBack = fragmentForgotLoginBack;
    this.fragmentForgotLoginEmailContainer = fragmentForgotLoginEmailContainer;
    this.fragmentForgotLoginSubtitle = fragmentForgotLoginSubtitle;
    this.fragmentForgotLoginTitle = fragmentForgotLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is decided below by the caller's
    // flag.
    View root = inflater.inflate(R.layout.fragment_forgot_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if the button and the title are both missing, only the
      // button's id is reported.
      id = R.id.forgot_login_button;
      Button forgotLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotLoginButton == null) {
        break missingId;
      }

      id = R.id.forgot_login_email;
      // The generic result is cast to TextInputEditText, so a plain view with this id throws
      // ClassCastException rather than the missing-view error.
      TextInputEditText forgotLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotLoginEmail == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_login_back;
      ImageView fragmentForgotLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotLoginBack == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_login_email_container;
      TextInputLayout fragmentForgotLoginEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotLoginEmailContainer == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_login_subtitle;
      TextView fragmentForgotLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_login_title;
      TextView fragmentForgotLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotLoginTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is another type.
      return new FragmentForgotLoginBinding((ConstraintLayout) rootView, forgotLoginButton,
          forgotLoginEmail, fragmentForgotLoginBack, fragmentForgotLoginEmailContainer,
          fragmentForgotLoginSubtitle, fragmentForgotLoginTitle);
    }
    // id still holds the failed lookup's id, so the message ends with the matching resource entry,
    // for example id/forgot_login_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
