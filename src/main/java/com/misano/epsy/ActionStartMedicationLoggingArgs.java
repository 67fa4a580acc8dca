/*
 * Navigation directions for the startMedicationLogging action, carrying two required string arrays
 * and an optional timestamp. The constructor validates both arrays and stores all three values in
 * a public map. getArguments copies into the Bundle whatever keys the map holds, and equals,
 * hashCode and toString read the same entries through the getters.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionStartMedicationLoggingArgs implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    /**
     * medicationIds is checked and stored before medicationTimeIds is checked, and either one
     * being null throws IllegalArgumentException. timestamp is not checked, so a null timestamp is
     * stored as a present key.
     */
    public ActionStartMedicationLoggingArgs(String[] medicationIds, String[] medicationTimeIds, String timestamp) {
        if (medicationIds == null) {
            throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("medicationIds", medicationIds);
        if (medicationTimeIds != null) {
            this.argumentValues.put("medicationTimeIds", medicationTimeIds);
            this.argumentValues.put("timestamp", timestamp);
            return;
        }
        throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor puts all three keys, so these checks fail only if entries have been
        // removed from the public map afterwards.
        if (this.argumentValues.containsKey("medicationIds")) {
            bundle.putStringArray("medicationIds", (String[]) this.argumentValues.get("medicationIds"));
        }
        if (this.argumentValues.containsKey("medicationTimeIds")) {
            bundle.putStringArray("medicationTimeIds", (String[]) this.argumentValues.get("medicationTimeIds"));
        }
        // A stored null timestamp is still written, as a null string under the key.
        if (this.argumentValues.containsKey("timestamp")) {
            bundle.putString("timestamp", (String) this.argumentValues.get("timestamp"));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_startMedicationLogging;
    }

    public final String[] getMedicationIds() {
        return (String[]) this.argumentValues.get("medicationIds");
    }

    public final String[] getMedicationTimeIds() {
        return (String[]) this.argumentValues.get("medicationTimeIds");
    }

    public final String getTimestamp() {
        return (String) this.argumentValues.get("timestamp");
    }

    /**
     * Arrays are compared with their own equals, which is reference identity. Two instances built
     * from separate arrays with the same contents are therefore unequal, while a shared array
     * instance compares equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionStartMedicationLoggingArgs actionStartMedicationLoggingArgs = (ActionStartMedicationLoggingArgs) obj;
        if (this.argumentValues.containsKey("medicationIds") != actionStartMedicationLoggingArgs.argumentValues.containsKey("medicationIds")) {
            return false;
        }
        if (getMedicationIds() == null ? actionStartMedicationLoggingArgs.getMedicationIds() != null : !getMedicationIds().equals(actionStartMedicationLoggingArgs.getMedicationIds())) {
            return false;
        }
        if (this.argumentValues.containsKey("medicationTimeIds") != actionStartMedicationLoggingArgs.argumentValues.containsKey("medicationTimeIds")) {
            return false;
        }
        if (getMedicationTimeIds() == null ? actionStartMedicationLoggingArgs.getMedicationTimeIds() != null : !getMedicationTimeIds().equals(actionStartMedicationLoggingArgs.getMedicationTimeIds())) {
            return false;
        }
        if (this.argumentValues.containsKey("timestamp") != actionStartMedicationLoggingArgs.argumentValues.containsKey("timestamp")) {
            return false;
        }
        // The timestamp follows the presence-then-value rule, so null on both sides matches.
        if (getTimestamp() == null ? actionStartMedicationLoggingArgs.getTimestamp() != null : !getTimestamp().equals(actionStartMedicationLoggingArgs.getTimestamp())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes by content and gives 0 for a null array, so arrays with equal
        // contents hash alike even where equals tells them apart.
        int medicationIdsHash = (Arrays.hashCode(getMedicationIds()) + 31) * 31;
        // Worked with two empty arrays and a null timestamp: Arrays.hashCode of an empty array is
        // 1, so medicationIdsHash is (1 + 31) * 31 = 992. The result is then ((1 + 992) * 31 + 0)
        // * 31 + actionId = 954273 + actionId.
        return ((Arrays.hashCode(getMedicationTimeIds()) + medicationIdsHash) * 31 + (getTimestamp() != null ? getTimestamp().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionStartMedicationLogging(actionId=" + getActionId() + "){medicationIds=" + getMedicationIds() + ", medicationTimeIds=" + getMedicationTimeIds() + ", timestamp=" + getTimestamp() + "}";
    }
}
