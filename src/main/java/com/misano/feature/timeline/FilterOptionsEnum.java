/*
 * Lists ten timeline filter options.
 */
package com.misano.feature.timeline;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterOptionsEnum {
    SEIZURE,
    AURA,
    MEDICATION_TAKEN,
    MEDICATION_MISSED,
    AS_NEEDED_MEDS,
    SIDE_EFFECT,
    JOURNAL,
    APPOINTMENT,
    AS_NEEDED_DEVICE,
    QUESTIONNAIRE;

    /**
     * Built once from values(), so getEntries always returns the same list, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
