/*
 * Describes one navigation step with the fixed action id R.id.action_open_appointment_details,
 * whose only argument is a non-null appointmentId string. The constructor stores the id in a map,
 * and getArguments copies it into a new Bundle on each call. equals, hashCode and toString all
 * compare, hash or print by that id.
 */
package com.misano.epsy.ui.profile.appointments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;
import java.util.HashMap;

public final class OpenAppointmentDetailsAction implements NavDirections {
        public final HashMap arguments = new HashMap<>();

        public OpenAppointmentDetailsAction(String str) {
            // A null id is refused here, so the constructor never stores null under appointmentId.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appointmentId", str);
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_open_appointment_details;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes made to a returned Bundle do not
            // reach the map.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("appointmentId")) {
                bundle.putString("appointmentId", (String) this.arguments.get("appointmentId"));
            }
            return bundle;
        }

        public String getAppointmentId() {
            return (String) this.arguments.get("appointmentId");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            OpenAppointmentDetailsAction openAppointmentDetailsAction = (OpenAppointmentDetailsAction) obj;
            if (this.arguments.containsKey("appointmentId") != openAppointmentDetailsAction.arguments.containsKey("appointmentId")) {
                return false;
            }
            return getAppointmentId() == null ? openAppointmentDetailsAction.getAppointmentId() == null : getAppointmentId().equals(openAppointmentDetailsAction.getAppointmentId());
        }

        @Override
        public int hashCode() {
            // For id "a" (hash 97) this gives (31 + 97) * 31 plus the action id. Equal actions
            // hold equal ids and so get the same hash.
            return (31 + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0)) * 31 + R.id.action_open_appointment_details;
        }

        @Override
        public String toString() {
            return "ActionOpenAppointmentDetailsSplf(actionId=2131361930){appointmentId=" + getAppointmentId() + "}";
        }
    }
