/*
 * Builds the nav_bar binding from a view tree: bind looks up back_btn, bottom_menu, compose_view,
 * logging_fan_button and main in that order, and stops at the first one missing with a
 * NullPointerException naming it. The view found as main is handed to NavBarTabsBinding.bind, so
 * the result carries a nested binding for the tab row. Both inflate overloads end in bind, and the
 * private constructor keeps bind the only way in.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.misano.epsy.R;

/**
 * Binding of MainActivity's layout (nav_bar): the back button, the bottom menu, the Compose
 * content, the logging fan button and the included tab row "main".
 */
public final class NavBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageButton loggingFanButton;

  /**
   * A nested binding rather than a view; its root is the LinearLayout found under the id main.
   */
  @NonNull
  public final NavBarTabsBinding main;

  private NavBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull BottomNavigationView bottomMenu, @NonNull ComposeView composeView,
      @NonNull ImageButton loggingFanButton, @NonNull NavBarTabsBinding main) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomMenu = bottomMenu;
    this.composeView = composeView;
    this.loggingFanButton = loggingFanButton;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the code below, so the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still naming that view, so the
    // throw below covers all five.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      BottomNavigationView bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.logging_fan_button;
      ImageButton loggingFanButton = ViewBindings.findChildViewById(rootView, id);
      if (loggingFanButton == null) {
        break missingId;
      }

      id = R.id.main;
      // Found as a plain View because NavBarTabsBinding.bind does the cast; a main that is not a
      // LinearLayout passes this check and then throws ClassCastException there.
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      NavBarTabsBinding binding_main = NavBarTabsBinding.bind(main);

      // The root is cast to ConstraintLayout here, after all five lookups have succeeded.
      return new NavBarBinding((ConstraintLayout) rootView, backBtn, bottomMenu, composeView,
          loggingFanButton, binding_main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
