/*
 * A NavDirections value carrying originZonedDate and auraEventId as optional strings in its public
 * arguments map. getArguments turns the map into a Bundle for navigation, and equals and hashCode
 * combine the two values with the action id, so instances compare by content.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class AuraSplfDirections implements NavDirections {
    /**
     * Nothing validates entries: any key is accepted, but only the two known keys are read, and
     * each must hold a String or null.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        // A key missing from the map still goes into the Bundle, with a null value.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) hashMap.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (hashMap.containsKey("auraEventId")) {
            bundle.putString("auraEventId", (String) hashMap.get("auraEventId"));
        } else {
            bundle.putString("auraEventId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // This id is repeated in hashCode and toString, and all three must stay in step.
        return R.id.action_auraSplf;
    }

    public final String getAuraEventId() {
        return (String) this.arguments.get("auraEventId");
    }

    public final String getOriginZonedDate() {
        return (String) this.arguments.get("originZonedDate");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AuraSplfDirections.class != obj.getClass()) {
            return false;
        }
        AuraSplfDirections auraSplfDirections = (AuraSplfDirections) obj;
        HashMap hashMap = this.arguments;
        // Equality needs the same key presence on both sides and then equal values, where null
        // matches only null.
        if (hashMap.containsKey("originZonedDate") != auraSplfDirections.arguments.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(auraSplfDirections.getOriginZonedDate())) {
                return false;
            }
        } else if (auraSplfDirections.getOriginZonedDate() != null) {
            return false;
        }
        if (hashMap.containsKey("auraEventId") != auraSplfDirections.arguments.containsKey("auraEventId")) {
            return false;
        }
        if (getAuraEventId() != null) {
            if (!getAuraEventId().equals(auraSplfDirections.getAuraEventId())) {
                return false;
            }
        } else if (auraSplfDirections.getAuraEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with originZonedDate null and auraEventId "a" (hash 97), the result is (31 * 31
        // + 97) * 31 + id = 32798 + id.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getAuraEventId() != null ? getAuraEventId().hashCode() : 0)) * 31 + R.id.action_auraSplf;
    }

    @Override
    public final String toString() {
        return "ActionAuraSplf(actionId=2131361881){originZonedDate=" + getOriginZonedDate() + ", auraEventId=" + getAuraEventId() + "}";
    }
}
