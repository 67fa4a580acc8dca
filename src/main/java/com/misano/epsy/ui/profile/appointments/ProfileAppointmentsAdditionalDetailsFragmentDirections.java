/*
 * Supplies one argument-free navigation action, an ActionOnlyNavDirections wrapping
 * R.id.action_open_notes. The class itself is never instantiated.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsAdditionalDetailsFragmentDirections {
  private ProfileAppointmentsAdditionalDetailsFragmentDirections() {
  }

  public static NavDirections actionOpenNotes() {
    return new ActionOnlyNavDirections(R.id.action_open_notes);
  }
}
