/*
 * Supplies one navigation action with no arguments, wrapping R.id.action_open_date. The class is
 * used only through its static method.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsTypeFragmentDirections {
  private ProfileAppointmentsTypeFragmentDirections() {
  }

  public static NavDirections actionOpenDate() {
    return new ActionOnlyNavDirections(R.id.action_open_date);
  }
}
