/*
 * Gives the login screen its one action, to password reset, which takes no arguments and so is a
 * plain ActionOnlyNavDirections holding only the action id.
 */
package com.misano.epsy.ui.launch.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShowPasswordReset() {
    return new ActionOnlyNavDirections(R.id.action_show_password_reset);
  }
}
