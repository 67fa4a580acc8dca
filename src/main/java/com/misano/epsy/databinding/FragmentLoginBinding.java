/*
 * Binds the login screen, which is a ConstraintLayout root holding two included sub-layouts.
 * Instead of plain views it holds a ViewLoginPageBinding and a ViewAccountLoadingBinding. bind
 * finds each included root by id and passes it straight to that binding class's own bind, so the
 * sub-bindings are built in order as lookups succeed. A missing included root makes bind throw
 * with its id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoginPageBinding loginPage;

  @NonNull
  public final ViewAccountLoadingBinding viewAccountLoading;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoginPageBinding loginPage,
      @NonNull ViewAccountLoadingBinding viewAccountLoading) {
    this.rootView = rootView;
    this.loginPage = loginPage;
    this.viewAccountLoading = viewAccountLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_page;
      // Looked up as a plain View because the field stores the binding built from it, not the view
      // itself.
      View loginPage = ViewBindings.findChildViewById(rootView, id);
      if (loginPage == null) {
        break missingId;
      }
      // This runs before the next lookup, so the login page's own binding is built even when
      // view_account_loading turns out to be missing afterwards.
      ViewLoginPageBinding binding_loginPage = ViewLoginPageBinding.bind(loginPage);

      id = R.id.view_account_loading;
      View viewAccountLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLoading == null) {
        break missingId;
      }
      ViewAccountLoadingBinding binding_viewAccountLoading = ViewAccountLoadingBinding.bind(viewAccountLoading);

      // The root is cast unchecked to ConstraintLayout, so a root of another class throws
      // ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, binding_loginPage,
          binding_viewAccountLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
