/*
 * Carries the navigation arguments for the start-medication-logging action in one untyped map:
 * three String arrays of medication, medication-time and medication-event ids, plus a timestamp
 * string. The constructor rejects any null array, so after construction all four keys are present.
 * getArguments puts each entry into a Bundle, and equals and hashCode cover the same four entries,
 * with hashCode also adding the action id.
 */
package com.misano.feature.timeline;

import com.misano.epsy.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionStartMedicationLoggingArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionStartMedicationLoggingArgs(String[] medicationIds, String[] medicationTimeIds, String[] medicationEventIds, String timestamp) {
        // The checks run in argument order. With a valid medicationIds and a null
        // medicationTimeIds, the exception names medicationTimeIds and no object is returned.
        if (medicationIds == null) {
            throw new IllegalArgumentException("Argument \"medicationIds\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("medicationIds", medicationIds);
        if (medicationTimeIds == null) {
            throw new IllegalArgumentException("Argument \"medicationTimeIds\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("medicationTimeIds", medicationTimeIds);
        if (medicationEventIds == null) {
            throw new IllegalArgumentException("Argument \"medicationEventIds\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("medicationEventIds", medicationEventIds);
        // Only timestamp skips the null check; a null value is stored under its key and reaches
        // the Bundle as a null string.
        this.arguments.put("timestamp", timestamp);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The containsKey guards pass for any instance fresh from the constructor; they only
        // matter if the public map has been edited afterwards.
        if (this.arguments.containsKey("medicationIds")) {
            __result.putStringArray("medicationIds", (String[]) this.arguments.get("medicationIds"));
        }
        if (this.arguments.containsKey("medicationTimeIds")) {
            __result.putStringArray("medicationTimeIds", (String[]) this.arguments.get("medicationTimeIds"));
        }
        if (this.arguments.containsKey("medicationEventIds")) {
            __result.putStringArray("medicationEventIds", (String[]) this.arguments.get("medicationEventIds"));
        }
        if (this.arguments.containsKey("timestamp")) {
            __result.putString("timestamp", (String) this.arguments.get("timestamp"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_startMedicationLogging;
    }

    public String[] getMedicationIds() {
        return (String[]) this.arguments.get("medicationIds");
    }

    public String[] getMedicationTimeIds() {
        return (String[]) this.arguments.get("medicationTimeIds");
    }

    public String[] getMedicationEventIds() {
        return (String[]) this.arguments.get("medicationEventIds");
    }

    public String getTimestamp() {
        return (String) this.arguments.get("timestamp");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionStartMedicationLoggingArgs that = (ActionStartMedicationLoggingArgs) object;
        if (this.arguments.containsKey("medicationIds") != that.arguments.containsKey("medicationIds")) {
            return false;
        }
        if (getMedicationIds() != null) {
            // For arrays, equals is Object identity. Two instances built from distinct arrays with
            // the same elements therefore compare unequal here, even though Arrays.hashCode in
            // hashCode gives them the same hash.
            if (!getMedicationIds().equals(that.getMedicationIds())) {
                return false;
            }
        } else if (that.getMedicationIds() != null) {
            return false;
        }
        if (this.arguments.containsKey("medicationTimeIds") != that.arguments.containsKey("medicationTimeIds")) {
            return false;
        }
        if (getMedicationTimeIds() != null) {
            if (!getMedicationTimeIds().equals(that.getMedicationTimeIds())) {
                return false;
            }
        } else if (that.getMedicationTimeIds() != null) {
            return false;
        }
        if (this.arguments.containsKey("medicationEventIds") != that.arguments.containsKey("medicationEventIds")) {
            return false;
        }
        if (getMedicationEventIds() != null) {
            if (!getMedicationEventIds().equals(that.getMedicationEventIds())) {
                return false;
            }
        } else if (that.getMedicationEventIds() != null) {
            return false;
        }
        if (this.arguments.containsKey("timestamp") != that.arguments.containsKey("timestamp")) {
            return false;
        }
        if (getTimestamp() != null) {
            if (!getTimestamp().equals(that.getTimestamp())) {
                return false;
            }
        } else if (that.getTimestamp() != null) {
            return false;
        }
        // This is reached only when all four entries match in both presence and value.
        return true;
    }

    public int hashCode() {
        int __result = 1 * 31;
        // Example with three empty arrays and a null timestamp: Arrays.hashCode of an empty array
        // is 1, so 31 + 1 = 32. Times 31 is 992, plus 1 is 993, times 31 is 30783, plus 1 is
        // 30784, times 31 is 954304, plus 0, times 31 is 29583424, and then the action id is
        // added.
        int result = (((((((__result + Arrays.hashCode(getMedicationIds())) * 31) + Arrays.hashCode(getMedicationTimeIds())) * 31) + Arrays.hashCode(getMedicationEventIds())) * 31) + (getTimestamp() != null ? getTimestamp().hashCode() : 0)) * 31;
        return result + R.id.action_startMedicationLogging;
    }

    public String toString() {
        return "ActionStartMedicationLogging(actionId=" + R.id.action_startMedicationLogging + "){medicationIds=" + getMedicationIds() + ", medicationTimeIds=" + getMedicationTimeIds() + ", medicationEventIds=" + getMedicationEventIds() + ", timestamp=" + getTimestamp() + "}";
    }
}
