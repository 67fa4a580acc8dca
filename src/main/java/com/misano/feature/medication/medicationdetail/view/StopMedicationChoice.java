/*
 * Three choices in declaration order: None, Stop, Delete. ENTRIES is built once from values() when
 * the class loads, and getEntries returns that same list each time.
 */
package com.misano.feature.medication.medicationdetail.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StopMedicationChoice {
    None,
    Stop,
    Delete;

    private static final EnumEntries<StopMedicationChoice> ENTRIES;


    public static EnumEntries<StopMedicationChoice> getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(StopMedicationChoice.values());
    }
}
