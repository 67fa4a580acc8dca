/*
 * Three medication kinds with a cached entries list and a Companion that points to the
 * MedicationTypeParser singleton.
 */
package com.misano.library.datasource.medication;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MedicationType {
    Scheduled, SingleDose, Unknown;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(MedicationType.values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final MedicationTypeParser Companion = MedicationTypeParser.INSTANCE;
}
