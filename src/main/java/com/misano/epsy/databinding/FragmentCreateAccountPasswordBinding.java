/*
 * Binds fragment_create_account_password to typed references for eight required children and its
 * ConstraintLayout root. One of those children is wrapped in a nested ViewAccountLoadingBinding.
 * inflate creates the tree and passes it to bind. bind checks the eight IDs in order, hands the
 * included view to ViewAccountLoadingBinding.bind, and only then constructs the result. Unlike the
 * other bindings here, the constructor is public, so an instance can also be built directly
 * without going through those lookups.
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

public final class FragmentCreateAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The form's own layout inside the root; it takes the window insets. */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fragmentForgotLoginBack;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding rather than a View. The included view found in bind is the argument its
   * own bind receives.
   */
  @NonNull
  public final ViewAccountLoadingBinding viewAccountLoading;

  /**
   * Public, so a caller building an instance directly supplies the references itself and gets none
   * of bind's missing-view checks.
   */
  public FragmentCreateAccountPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView fragmentForgotLoginBack, @NonNull Button nextButton,
      @NonNull TextInputLayout password, @NonNull TextInputEditText passwordInput,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ViewAccountLoadingBinding viewAccountLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fragmentForgotLoginBack = fragmentForgotLoginBack;
    this.nextButton = nextButton;
    this.password = password;
    this.passwordInput = passwordInput;
    this.subtitle = subtitle;
    this.title = title;
    this.viewAccountLoading = viewAccountLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, or whatever root a direct constructor call supplied.
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params, because attachment happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_create_account_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id on the ID that failed, so the message after the block names it.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_login_back;
      ImageView fragmentForgotLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotLoginBack == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_account_loading;
      // Looked up as a plain View because only its presence is checked here. Its contents are
      // handled by the nested bind below.
      View viewAccountLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLoading == null) {
        break missingId;
      }
      // Runs only after all eight ID checks have passed. Whatever ViewAccountLoadingBinding.bind
      // requires of the included view is enforced there, and any exception it throws propagates
      // out of this bind, since nothing catches it.
      ViewAccountLoadingBinding binding_viewAccountLoading = ViewAccountLoadingBinding.bind(viewAccountLoading);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCreateAccountPasswordBinding((ConstraintLayout) rootView,
          constraintLayout, fragmentForgotLoginBack, nextButton, password, passwordInput, subtitle, title,
          binding_viewAccountLoading);
    }
    // Reached only by a break, so id is one of the eight IDs checked above, shown in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
