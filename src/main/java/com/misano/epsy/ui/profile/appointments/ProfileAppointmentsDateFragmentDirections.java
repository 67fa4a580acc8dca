/*
 * Offers one navigation action with no arguments, built from R.id.action_open_what. It is reached
 * only through the static method.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsDateFragmentDirections {
  private ProfileAppointmentsDateFragmentDirections() {
  }

  public static NavDirections actionOpenWhat() {
    return new ActionOnlyNavDirections(R.id.action_open_what);
  }
}
