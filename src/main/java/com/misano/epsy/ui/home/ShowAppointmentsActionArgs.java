/*
 * Navigation directions for action_show_appointments, whose map holds appointmentId, createNew and
 * userId. getArguments copies each set key into a Bundle and writes null, false and null for the
 * unset ones. equals first compares which keys are present and then the values, and hashCode
 * combines the three values and the action id with the multiplier 31.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

/**
 * Directions for the appointments screen with three optional arguments. Unset ones get defaults
 * in the bundle, and the createNew getter also reads an unset flag as false.
 */
public final class ShowAppointmentsActionArgs implements NavDirections {

    /**
     * Public and mutable, and callers must store a Boolean under createNew, because getArguments
     * unboxes it with a cast to boolean.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public String getAppointmentId() {
        return (String) arguments.get("appointmentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateNew() {
        // Boolean.TRUE.equals reads null or a value that is not a Boolean as false instead of
        // throwing.
        return Boolean.TRUE.equals(arguments.get("createNew"));
    }

    @SuppressWarnings("unchecked")
    public String getUserId() {
        return (String) arguments.get("userId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("appointmentId")) {
            String appointmentId = (String) arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        } else {
            __result.putString("appointmentId", null);
        }
        if (arguments.containsKey("createNew")) {
            // The cast unboxes a Boolean, so a stored null throws NullPointerException and any
            // other type throws ClassCastException.
            boolean createNew = (boolean) arguments.get("createNew");
            __result.putBoolean("createNew", createNew);
        } else {
            __result.putBoolean("createNew", false);
        }
        if (arguments.containsKey("userId")) {
            String userId = (String) arguments.get("userId");
            __result.putString("userId", userId);
        } else {
            __result.putString("userId", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_appointments;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowAppointmentsActionArgs that = (ShowAppointmentsActionArgs) object;
        if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
            return false;
        }
        // An unset flag and a flag set to false are unequal here, although getCreateNew returns
        // false for both and hashCode treats them the same.
        if (arguments.containsKey("createNew") != that.arguments.containsKey("createNew")) {
            return false;
        }
        // The values are compared through the getter, so once presence matches, a stored null and
        // a stored false count as equal.
        if (getCreateNew() != that.getCreateNew()) {
            return false;
        }
        if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
            return false;
        }
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        // The flag adds 1 or 0. With all three unset, result goes to 31, then 961, and the return
        // gives (29791 + 0) * 31 = 923521, plus the action id.
        result = 31 * result + (getCreateNew() ? 1 : 0);
        return ((31 * result + (getUserId() != null ? getUserId().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // toString reads all three getters, so it shows the map contents, with an unset flag
        // read as false.
        return "ActionShowAppointments(actionId=" + getActionId() + "){"
                + "appointmentId=" + getAppointmentId()
                + ", createNew=" + getCreateNew()
                + ", userId=" + getUserId()
                + "}";
    }
}
