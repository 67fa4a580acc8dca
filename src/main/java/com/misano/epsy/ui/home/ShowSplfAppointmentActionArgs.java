/*
 * Navigation directions for action_show_splf_appointment, with one appointmentId argument that the
 * constructor sets, so no default is involved. getArguments copies it into a Bundle, and equals,
 * hashCode and toString read it through getAppointmentId.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public final class ShowSplfAppointmentActionArgs implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ShowSplfAppointmentActionArgs(String appointmentId) {
        // A null appointmentId is stored as a key with a null value, so containsKey still reports
        // the key as present.
        arguments.put("appointmentId", appointmentId);
    }

    @SuppressWarnings("unchecked")
    public String getAppointmentId() {
        return (String) arguments.get("appointmentId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The map is public, so the key can be removed; the bundle then has no appointmentId entry
        // at all, because no default is written.
        if (arguments.containsKey("appointmentId")) {
            String appointmentId = (String) arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_splf_appointment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowSplfAppointmentActionArgs that = (ShowSplfAppointmentActionArgs) object;
        if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With "a" (hash 97), this gives (31 + 97) * 31 = 3968, plus the action id.
        return ((31 + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionShowSplfAppointment(actionId=" + getActionId() + "){"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
