/*
 * Builds the navigation directions this appointments screen can follow: each static method wraps
 * one action id in an ActionOnlyNavDirections, which carries that id and no arguments.
 */
package com.misano.epsy.ui.profile.appointments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

public class ProfileAppointmentsWhoFragmentDirections {
  private ProfileAppointmentsWhoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOpenAdditionalDetails() {
    return new ActionOnlyNavDirections(R.id.action_open_additional_details);
  }

  @NonNull
  public static NavDirections actionOpenNotes() {
    return new ActionOnlyNavDirections(R.id.action_open_notes);
  }
}
