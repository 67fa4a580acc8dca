/*
 * A navigation action holding originZonedDate and sideEffectEventId as optional strings in a
 * public map. getArguments converts the map into a Bundle, equals and toString use the two values,
 * and hashCode also folds in the action id.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class SideEffectSplfDirections implements NavDirections {
    /**
     * Callers put entries into this map directly, and each value must be a String or null for the
     * getters' casts to succeed.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        // Each call builds a fresh Bundle with both keys written, using null for any key the map
        // lacks.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) hashMap.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (hashMap.containsKey("sideEffectEventId")) {
            bundle.putString("sideEffectEventId", (String) hashMap.get("sideEffectEventId"));
        } else {
            bundle.putString("sideEffectEventId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same id is repeated in hashCode and toString, and changing one requires
        // changing the others.
        return R.id.action_sideEffectSplf;
    }

    public final String getOriginZonedDate() {
        return (String) this.arguments.get("originZonedDate");
    }

    public final String getSideEffectEventId() {
        return (String) this.arguments.get("sideEffectEventId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SideEffectSplfDirections.class != obj.getClass()) {
            return false;
        }
        SideEffectSplfDirections sideEffectSplfDirections = (SideEffectSplfDirections) obj;
        HashMap hashMap = this.arguments;
        // Presence is compared first, so a key mapped to null is not equal to an absent key, even
        // though getArguments treats them alike.
        if (hashMap.containsKey("originZonedDate") != sideEffectSplfDirections.arguments.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(sideEffectSplfDirections.getOriginZonedDate())) {
                return false;
            }
        } else if (sideEffectSplfDirections.getOriginZonedDate() != null) {
            return false;
        }
        if (hashMap.containsKey("sideEffectEventId") != sideEffectSplfDirections.arguments.containsKey("sideEffectEventId")) {
            return false;
        }
        if (getSideEffectEventId() != null) {
            if (!getSideEffectEventId().equals(sideEffectSplfDirections.getSideEffectEventId())) {
                return false;
            }
        } else if (sideEffectSplfDirections.getSideEffectEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with both values "a" (hash 97), the result is ((97 + 31) * 31 + 97) * 31 + id =
        // 4065 * 31 + id = 126015 + id.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getSideEffectEventId() != null ? getSideEffectEventId().hashCode() : 0)) * 31 + R.id.action_sideEffectSplf;
    }

    @Override
    public final String toString() {
        // The argument names are written into this text by hand, so renaming an argument needs
        // matching edits here, in the Bundle keys, in the getters and in equals.
        return "ActionSideEffectSplf(actionId=2131361968){originZonedDate=" + getOriginZonedDate() + ", sideEffectEventId=" + getSideEffectEventId() + "}";
    }
}
