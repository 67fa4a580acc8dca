/*
 * A navigation action with two optional string arguments, originZonedDate and appointmentId, held
 * in a public map that callers fill. getArguments copies them into a Bundle, and equals and
 * hashCode use both arguments and the action id, so instances with matching contents compare
 * equal.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class AppointmentSplfDirections implements NavDirections {
    /**
     * Values are read back through a String cast, so a value of any other type makes the getters,
     * equals and getArguments throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        // Both keys are always written, with null for an absent one, so the destination sees the
        // same two keys every time.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) hashMap.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (hashMap.containsKey("appointmentId")) {
            bundle.putString("appointmentId", (String) hashMap.get("appointmentId"));
        } else {
            bundle.putString("appointmentId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same id appears in hashCode and toString, so change all three together.
        return R.id.action_appointmentSplf;
    }

    public final String getAppointmentId() {
        return (String) this.arguments.get("appointmentId");
    }

    public final String getOriginZonedDate() {
        return (String) this.arguments.get("originZonedDate");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AppointmentSplfDirections.class != obj.getClass()) {
            return false;
        }
        AppointmentSplfDirections appointmentSplfDirections = (AppointmentSplfDirections) obj;
        HashMap hashMap = this.arguments;
        // Presence is compared before value, so an entry stored as null differs here from no
        // entry, even though both give the same Bundle.
        if (hashMap.containsKey("originZonedDate") != appointmentSplfDirections.arguments.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(appointmentSplfDirections.getOriginZonedDate())) {
                return false;
            }
        } else if (appointmentSplfDirections.getOriginZonedDate() != null) {
            return false;
        }
        if (hashMap.containsKey("appointmentId") != appointmentSplfDirections.arguments.containsKey("appointmentId")) {
            return false;
        }
        if (getAppointmentId() != null) {
            if (!getAppointmentId().equals(appointmentSplfDirections.getAppointmentId())) {
                return false;
            }
        } else if (appointmentSplfDirections.getAppointmentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based hash over both values and then the action id. With both values null it is (31
        // * 31) * 31 + id = 29791 + id, and large values wrap on int overflow.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0)) * 31 + R.id.action_appointmentSplf;
    }

    @Override
    public final String toString() {
        return "ActionAppointmentSplf(actionId=2131361880){originZonedDate=" + getOriginZonedDate() + ", appointmentId=" + getAppointmentId() + "}";
    }
}
