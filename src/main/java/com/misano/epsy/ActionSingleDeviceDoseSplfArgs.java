/*
 * Navigation directions for the singleDeviceDoseSplf action. Two optional string arguments are
 * kept in a map and copied into a Bundle when navigation runs. No constructor fills the map, so it
 * starts empty and both getters return null until entries are put into argumentValues directly.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionSingleDeviceDoseSplfArgs implements NavDirections {
    /**
     * Only the keys present here count for getArguments and equals, and a key mapped to null still
     * counts as present.
     */
    public final HashMap argumentValues = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent key is still written as an explicit null, so the destination always finds both
        // keys in the Bundle.
        if (this.argumentValues.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) this.argumentValues.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (this.argumentValues.containsKey("singleDeviceDoseEventId")) {
            bundle.putString("singleDeviceDoseEventId", (String) this.argumentValues.get("singleDeviceDoseEventId"));
        } else {
            bundle.putString("singleDeviceDoseEventId", null);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_singleDeviceDoseSplf;
    }

    public final String getOriginZonedDate() {
        return (String) this.argumentValues.get("originZonedDate");
    }

    public final String getSingleDeviceDoseEventId() {
        return (String) this.argumentValues.get("singleDeviceDoseEventId");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionSingleDeviceDoseSplfArgs actionSingleDeviceDoseSplfArgs = (ActionSingleDeviceDoseSplfArgs) o;
        // Presence of a key is compared before its value. An object holding originZonedDate mapped
        // to null is therefore not equal to one lacking the key, even though both getters return
        // null.
        if (this.argumentValues.containsKey("originZonedDate") != actionSingleDeviceDoseSplfArgs.argumentValues.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(actionSingleDeviceDoseSplfArgs.getOriginZonedDate())) {
                return false;
            }
        } else if (actionSingleDeviceDoseSplfArgs.getOriginZonedDate() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("singleDeviceDoseEventId") != actionSingleDeviceDoseSplfArgs.argumentValues.containsKey("singleDeviceDoseEventId")) {
            return false;
        }
        // Same presence-then-value rule for the event id. Values are compared with String.equals,
        // so equal text in distinct String objects matches.
        if (getSingleDeviceDoseEventId() != null) {
            if (!getSingleDeviceDoseEventId().equals(actionSingleDeviceDoseSplfArgs.getSingleDeviceDoseEventId())) {
                return false;
            }
        } else if (actionSingleDeviceDoseSplfArgs.getSingleDeviceDoseEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Absent and null values both hash as 0, so presence does not change the hash, while equal
        // objects still hash alike. With both values absent: ((0 + 31) * 31 + 0) * 31 + actionId =
        // 29791 + actionId.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getSingleDeviceDoseEventId() != null ? getSingleDeviceDoseEventId().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionSingleDeviceDoseSplf(actionId=" + getActionId() + "){originZonedDate=" + getOriginZonedDate() + ", singleDeviceDoseEventId=" + getSingleDeviceDoseEventId() + "}";
    }
}
