package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes both ordinal() and the order of getEntries(), so add new constants at
 * the end if either is relied on.
 */
public enum InsightsChartTypeChanged$ChartType {
    AWARENESS("awareness"),
    INTENSITY("intensity"),
    SEIZURES("seizures"),
    MEDICATION("medication"),
    NOT_SURE("not_sure"),
    AURAS("auras"),
    STEPS("steps"),
    ENERGY_BURNED("energy_burned"),
    SLEEP("sleep");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    InsightsChartTypeChanged$ChartType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
