/*
 * Holds originZonedDate and journalEventId, both optional strings, for the navigation action
 * R.id.action_journalSplf. The public map is the only store, and getArguments, the getters, equals
 * and hashCode all read it. Changing the map after an instance has been used as a hash key
 * therefore changes its hash.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class JournalSplfDirections implements NavDirections {
    /**
     * Callers add entries directly. The getters return null both for a missing key and for a key
     * set to null, and non-String values fail the cast.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // Missing keys are written as explicit nulls, so both arguments are always present in the
        // Bundle.
        if (hashMap.containsKey("originZonedDate")) {
            bundle.putString("originZonedDate", (String) hashMap.get("originZonedDate"));
        } else {
            bundle.putString("originZonedDate", null);
        }
        if (hashMap.containsKey("journalEventId")) {
            bundle.putString("journalEventId", (String) hashMap.get("journalEventId"));
        } else {
            bundle.putString("journalEventId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_journalSplf;
    }

    public final String getJournalEventId() {
        return (String) this.arguments.get("journalEventId");
    }

    public final String getOriginZonedDate() {
        return (String) this.arguments.get("originZonedDate");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JournalSplfDirections.class != obj.getClass()) {
            return false;
        }
        JournalSplfDirections journalSplfDirections = (JournalSplfDirections) obj;
        HashMap hashMap = this.arguments;
        // Key presence must agree before values are compared, so storing a null and leaving the
        // key out are not equal.
        if (hashMap.containsKey("originZonedDate") != journalSplfDirections.arguments.containsKey("originZonedDate")) {
            return false;
        }
        if (getOriginZonedDate() != null) {
            if (!getOriginZonedDate().equals(journalSplfDirections.getOriginZonedDate())) {
                return false;
            }
        } else if (journalSplfDirections.getOriginZonedDate() != null) {
            return false;
        }
        if (hashMap.containsKey("journalEventId") != journalSplfDirections.arguments.containsKey("journalEventId")) {
            return false;
        }
        if (getJournalEventId() != null) {
            if (!getJournalEventId().equals(journalSplfDirections.getJournalEventId())) {
                return false;
            }
        } else if (journalSplfDirections.getJournalEventId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With originZonedDate "a" (hash 97) and journalEventId null, the result is ((97 + 31) *
        // 31 + 0) * 31 + id = 123008 + id.
        return (((getOriginZonedDate() != null ? getOriginZonedDate().hashCode() : 0) + 31) * 31 + (getJournalEventId() != null ? getJournalEventId().hashCode() : 0)) * 31 + R.id.action_journalSplf;
    }

    @Override
    public final String toString() {
        return "ActionJournalSplf(actionId=2131361922){originZonedDate=" + getOriginZonedDate() + ", journalEventId=" + getJournalEventId() + "}";
    }
}
