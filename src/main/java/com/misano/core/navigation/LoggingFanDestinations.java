/*
 * Lists nine destinations in a fixed order; getEntries returns a single read-only list of them,
 * built once from values() when the enum loads.
 */
package com.misano.core.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoggingFanDestinations {
    VIDEO,
    AURA,
    SEIZURE,
    SIDE_EFFECT,
    SINGLE_DOSE_MED,
    SINGLE_DOSE_DEVICE,
    JOURNAL,
    APPOINTMENT,
    QUESTIONNAIRE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
