/*
 * Exposes one argument-free navigation action, an ActionOnlyNavDirections built from
 * R.id.action_finish_adding_appointment, through a class that cannot be instantiated.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsNotesFragmentDirections {
  private ProfileAppointmentsNotesFragmentDirections() {
  }

  public static NavDirections actionFinishAddingAppointment() {
    return new ActionOnlyNavDirections(R.id.action_finish_adding_appointment);
  }
}
