/*
 * Reads a fragment's navigation arguments from a Bundle into a map: appointmentId and userId as
 * strings and createNew as a boolean. fromBundle fills all three keys and puts null or false in
 * place of any key the Bundle lacks, so the getters work on every instance it returns. equals,
 * hashCode and toString all go through those getters.
 */
package com.misano.epsy.ui.profile.appointments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileAppointmentsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static ProfileAppointmentsFragmentArgs fromBundle(Bundle bundle) {
        ProfileAppointmentsFragmentArgs profileAppointmentsFragmentArgs = new ProfileAppointmentsFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any value is read, so the
        // values below are unparcelled with it.
        bundle.setClassLoader(ProfileAppointmentsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("appointmentId")) {
            profileAppointmentsFragmentArgs.arguments.put("appointmentId", bundle.getString("appointmentId"));
        } else {
            // A missing appointmentId is stored as null rather than left out, so the key is
            // present after fromBundle.
            profileAppointmentsFragmentArgs.arguments.put("appointmentId", null);
        }
        if (bundle.containsKey("createNew")) {
            // getBoolean runs only when the key exists; a missing key falls back to false in the
            // branch below.
            profileAppointmentsFragmentArgs.arguments.put("createNew", Boolean.valueOf(bundle.getBoolean("createNew")));
        } else {
            profileAppointmentsFragmentArgs.arguments.put("createNew", false);
        }
        if (bundle.containsKey("userId")) {
            profileAppointmentsFragmentArgs.arguments.put("userId", bundle.getString("userId"));
        } else {
            profileAppointmentsFragmentArgs.arguments.put("userId", null);
        }
        return profileAppointmentsFragmentArgs;
    }

    public String getAppointmentId() {
        return (String) this.arguments.get("appointmentId");
    }

    public boolean getCreateNew() {
        // This unboxes the stored Boolean, so it throws NullPointerException on an instance made
        // with new whose map has no createNew. fromBundle always sets that key.
        return ((Boolean) this.arguments.get("createNew")).booleanValue();
    }

    public String getUserId() {
        return (String) this.arguments.get("userId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ProfileAppointmentsFragmentArgs profileAppointmentsFragmentArgs = (ProfileAppointmentsFragmentArgs) obj;
            if (this.arguments.containsKey("appointmentId") == profileAppointmentsFragmentArgs.arguments.containsKey("appointmentId")) {
                if (getAppointmentId() == null ? profileAppointmentsFragmentArgs.getAppointmentId() != null : !getAppointmentId().equals(profileAppointmentsFragmentArgs.getAppointmentId())) {
                    return false;
                }
                // Each key must be present in both or absent in both, and the values must match.
                // createNew is compared as a boolean and userId with a null-safe equals.
                if (this.arguments.containsKey("createNew") == profileAppointmentsFragmentArgs.arguments.containsKey("createNew") && getCreateNew() == profileAppointmentsFragmentArgs.getCreateNew() && this.arguments.containsKey("userId") == profileAppointmentsFragmentArgs.arguments.containsKey("userId")) {
                    return getUserId() == null ? profileAppointmentsFragmentArgs.getUserId() == null : getUserId().equals(profileAppointmentsFragmentArgs.getUserId());
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For appointmentId null, createNew true and userId null: ((0 + 31) * 31 + 1) * 31 + 0 =
        // 29822.
        return (((((getAppointmentId() != null ? getAppointmentId().hashCode() : 0) + 31) * 31) + (getCreateNew() ? 1 : 0)) * 31) + (getUserId() != null ? getUserId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProfileAppointmentsFragmentArgs{appointmentId=" + getAppointmentId() + ", createNew=" + getCreateNew() + ", userId=" + getUserId() + "}";
    }
}
