/*
 * Provides one argument-free navigation action built from R.id.action_open_who. The private
 * constructor prevents instances.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsWhatFragmentDirections {
  private ProfileAppointmentsWhatFragmentDirections() {
  }

  public static NavDirections actionOpenWho() {
    return new ActionOnlyNavDirections(R.id.action_open_who);
  }
}
