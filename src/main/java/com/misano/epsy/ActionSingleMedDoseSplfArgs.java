/*
 * Navigation directions for the singleMedDoseSplf action. The origin date and the medication dose
 * event id are held as optional strings in a public map that starts empty. getArguments copies
 * them into a Bundle, and equals and hashCode compare the same two entries plus the action id.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionSingleMedDoseSplfArgs implements NavDirections {
    /**
     * Filled only from outside, since there is no constructor. A key put with a null value behaves
     * differently in equals from a key never put.
     */
    public final HashMap argumentValues = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both keys are always written to the Bundle, with null standing in for any key the map
        // lacks.
        if (this.argumentValues.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) this.argumentValues.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (this.argumentValues.containsKey("singleMedDoseEventId")) {
            bundle.putString("singleMedDoseEventId", (String) this.argumentValues.get("singleMedDoseEventId"));
        } else {
            bundle.putString("singleMedDoseEventId", null);
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_singleMedDoseSplf;
    }

    public final String getOriginZonedDate() {
        return (String) this.argumentValues.get("originZonedDate");
    }

    public final String getSingleMedDoseEventId() {
        return (String) this.argumentValues.get("singleMedDoseEventId");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionSingleMedDoseSplfArgs actionSingleMedDoseSplfArgs = (ActionSingleMedDoseSplfArgs) o;
        // A mismatch in key presence alone makes the objects unequal, before any values are looked
        // at.
        if (this.argumentValues.containsKey("originZonedDate") != actionSingleMedDoseSplfArgs.argumentValues.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(actionSingleMedDoseSplfArgs.getOriginZonedDate())) {
                return false;
            }
        } else if (actionSingleMedDoseSplfArgs.getOriginZonedDate() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("singleMedDoseEventId") != actionSingleMedDoseSplfArgs.argumentValues.containsKey("singleMedDoseEventId")) {
            return false;
        }
        // A null on both sides counts as a match; a null on one side only does not.
        if (getSingleMedDoseEventId() != null) {
            if (!getSingleMedDoseEventId().equals(actionSingleMedDoseSplfArgs.getSingleMedDoseEventId())) {
                return false;
            }
        } else if (actionSingleMedDoseSplfArgs.getSingleMedDoseEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern with 31 as the seed and null counted as 0. If only
        // originZonedDate is set to "a", whose hash is 97: ((97 + 31) * 31 + 0) * 31 + actionId =
        // 123008 + actionId.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getSingleMedDoseEventId() != null ? getSingleMedDoseEventId().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionSingleMedDoseSplf(actionId=" + getActionId() + "){originZonedDate=" + getOriginZonedDate() + ", singleMedDoseEventId=" + getSingleMedDoseEventId() + "}";
    }
}
