/*
 * Provides the navigation actions from the appointments list screen. Three of them carry only an
 * action id. The fourth opens appointment details with a required appointment id, stored under the
 * key "appointmentId". A destination reading this Bundle has to use exactly that key. The
 * argument-carrying action validates, stores, compares and hashes its id.
 */
package com.misano.epsy.ui.profile.appointments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileAppointmentsFragmentDirections {
  private ProfileAppointmentsFragmentDirections() {
  }

  public static NavDirections actionAddNewAppointment() {
    return new ActionOnlyNavDirections(R.id.action_add_new_appointment);
  }

  public static NavDirections actionAddNewAppointmentSplf() {
    return new ActionOnlyNavDirections(R.id.action_add_new_appointment_splf);
  }

  public static NavDirections actionOpenAppointmentDetails() {
    return new ActionOnlyNavDirections(R.id.action_open_appointment_details);
  }

  public static ActionOpenAppointmentDetailsSplf actionOpenAppointmentDetailsSplf(
      String appointmentId) {
    // Passing null here throws IllegalArgumentException from the constructor, so callers must
    // already hold an appointment id.
    return new ActionOpenAppointmentDetailsSplf(appointmentId);
  }

  public static class ActionOpenAppointmentDetailsSplf implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor and setter only ever put the
     * "appointmentId" entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOpenAppointmentDetailsSplf(String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      // Because the id is stored at construction, the containsKey checks in getArguments and
      // equals are true for every instance made by the factory.
      this.arguments.put("appointmentId", appointmentId);
    }

    @SuppressWarnings("unchecked")
    public ActionOpenAppointmentDetailsSplf setAppointmentId(String appointmentId) {
      // Swaps the stored id in place and returns the same object. Equality and hash change with
      // it, so avoid this while the action is a key in a map or set.
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentId", appointmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call yields a new Bundle holding one String under "appointmentId". Changes made to
      // that Bundle stay out of this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("appointmentId")) {
        String appointmentId = (String) arguments.get("appointmentId");
        __result.putString("appointmentId", appointmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_open_appointment_details_splf;
    }

    @SuppressWarnings("unchecked")
    public String getAppointmentId() {
      return (String) arguments.get("appointmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOpenAppointmentDetailsSplf that = (ActionOpenAppointmentDetailsSplf) object;
      // Presence of the key is compared first, then the ids with null-aware equality. The action
      // id comparison always matches between two instances, since it is a constant.
      if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
        return false;
      }
      if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For an id of "a", whose String hash is 97: 31 × 1 + 97 = 128, and 31 × 128 = 3968, so the
      // result is 3968 + action id.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id and the appointment id, for example in log output.
      return "ActionOpenAppointmentDetailsSplf(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }
}
