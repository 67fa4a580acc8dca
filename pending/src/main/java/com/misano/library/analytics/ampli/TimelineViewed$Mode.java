package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * There are only two modes, DAY and MONTH, with no week mode, unlike
 * InsightsDateRangeChanged$Range.
 */
public enum TimelineViewed$Mode {
    DAY("day"),
    MONTH("month");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    TimelineViewed$Mode(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
