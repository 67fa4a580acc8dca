/*
 * Collects the navigation actions leaving the appointment details screen. Five of them carry only
 * an action id. The questionnaire-editing action also carries an appointment id: it is kept in a
 * map and copied into a fresh Bundle under the key "appointment_id" whenever navigation asks for
 * arguments. That action rejects a null id both on creation and on update. Equality and hashing
 * use the id and action id, so two requests for the same appointment compare equal.
 */
package com.misano.epsy.ui.profile.appointments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public class ProfileAppointmentsDetailsFragmentDirections {
  private ProfileAppointmentsDetailsFragmentDirections() {
  }

  public static NavDirections actionReturnToQuestionnaireList() {
    return new ActionOnlyNavDirections(R.id.action_return_to_questionnaire_list);
  }

  public static NavDirections actionEditTime() {
    return new ActionOnlyNavDirections(R.id.action_edit_time);
  }

  /**
   * A null appointmentId makes the constructor throw IllegalArgumentException, so each returned
   * action holds a non-null id.
   */
  public static ActionEditQuestionnaire actionEditQuestionnaire(String appointmentId) {
    return new ActionEditQuestionnaire(appointmentId);
  }

  public static NavDirections actionEditWhat() {
    return new ActionOnlyNavDirections(R.id.action_edit_what);
  }

  public static NavDirections actionEditWho() {
    return new ActionOnlyNavDirections(R.id.action_edit_who);
  }

  public static NavDirections actionEditNotes() {
    return new ActionOnlyNavDirections(R.id.action_edit_notes);
  }

  public static class ActionEditQuestionnaire implements NavDirections {
    /**
     * A raw map keyed by argument name, which is why the unchecked warnings are suppressed. The
     * only key this class stores is "appointment_id".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditQuestionnaire(String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointment_id\" is marked as non-null but was passed a null value.");
      }
      // The constructor always stores the key, so the later containsKey checks are true for every
      // instance of this class.
      this.arguments.put("appointment_id", appointmentId);
    }

    @SuppressWarnings("unchecked")
    public ActionEditQuestionnaire setAppointmentId(String appointmentId) {
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointment_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointment_id", appointmentId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing the returned Bundle does not touch this
      // action's stored id.
      Bundle __result = new Bundle();
      if (arguments.containsKey("appointment_id")) {
        String appointmentId = (String) arguments.get("appointment_id");
        __result.putString("appointment_id", appointmentId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_questionnaire;
    }

    @SuppressWarnings("unchecked")
    public String getAppointmentId() {
      return (String) arguments.get("appointment_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditQuestionnaire that = (ActionEditQuestionnaire) object;
      // Key presence is checked first, then the ids using null-aware equality, then the action
      // ids. The action id is a constant, so that last check always passes between two instances.
      if (arguments.containsKey("appointment_id") != that.arguments.containsKey("appointment_id")) {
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
      // The hash is 31 × (31 + hash of the id) + action id. A null id adds 0, giving 961 + action
      // id.
      result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditQuestionnaire(actionId=" + getActionId() + "){"
          + "appointmentId=" + getAppointmentId()
          + "}";
    }
  }
}
