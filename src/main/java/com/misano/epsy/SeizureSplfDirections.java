/*
 * A NavDirections implementation whose two optional string arguments, originZonedDate and
 * seizureId, live in a public map filled by callers. The same map feeds getArguments, the getters,
 * equals and hashCode, so once the class check passes, content rather than identity decides
 * equality.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class SeizureSplfDirections implements NavDirections {
    /**
     * Entries must be Strings or null, because the getters cast and anything else throws
     * ClassCastException when read.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both keys always reach the Bundle, with null for any missing entry.
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) hashMap.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (hashMap.containsKey("seizureId")) {
            bundle.putString("seizureId", (String) hashMap.get("seizureId"));
        } else {
            bundle.putString("seizureId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // This id is duplicated in hashCode and toString, so keep the three matching.
        return R.id.action_seizureSplf;
    }

    public final String getOriginZonedDate() {
        return (String) this.arguments.get("originZonedDate");
    }

    public final String getSeizureId() {
        return (String) this.arguments.get("seizureId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, comparing getClass gives the same result as an instanceof
        // check.
        if (obj == null || SeizureSplfDirections.class != obj.getClass()) {
            return false;
        }
        SeizureSplfDirections seizureSplfDirections = (SeizureSplfDirections) obj;
        HashMap hashMap = this.arguments;
        // Each key is checked for presence first and then for an equal value, with null equal only
        // to null.
        if (hashMap.containsKey("originZonedDate") != seizureSplfDirections.arguments.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(seizureSplfDirections.getOriginZonedDate())) {
                return false;
            }
        } else if (seizureSplfDirections.getOriginZonedDate() != null) {
            return false;
        }
        if (hashMap.containsKey("seizureId") != seizureSplfDirections.arguments.containsKey("seizureId")) {
            return false;
        }
        if (getSeizureId() != null) {
            if (!getSeizureId().equals(seizureSplfDirections.getSeizureId())) {
                return false;
            }
        } else if (seizureSplfDirections.getSeizureId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With both values null the result is (31 * 31) * 31 + id = 29791 + id. Long strings can
        // make the sum overflow, which wraps silently in int arithmetic.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getSeizureId() != null ? getSeizureId().hashCode() : 0)) * 31 + R.id.action_seizureSplf;
    }

    @Override
    public final String toString() {
        return "ActionSeizureSplf(actionId=2131361945){originZonedDate=" + getOriginZonedDate() + ", seizureId=" + getSeizureId() + "}";
    }
}
