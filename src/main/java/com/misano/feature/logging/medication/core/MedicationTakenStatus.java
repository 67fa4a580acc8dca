/*
 * Four taken states. getEntries returns one list built once from values(), in declaration order
 * with Taken first.
 */
package com.misano.feature.logging.medication.core;

public enum MedicationTakenStatus {
    Taken,
    TakenEarly,
    TakenLate,
    NotTaken;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
