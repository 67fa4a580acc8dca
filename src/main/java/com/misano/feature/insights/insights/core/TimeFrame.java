/*
 * Three time frames, week, month and year, with getEntries returning EnumEntries cached from
 * values().
 */
package com.misano.feature.insights.insights.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeFrame {
    WEEK,
    MONTH,
    YEAR;

    private static final EnumEntries<TimeFrame> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TimeFrame> getEntries(){
        return ENTRIES;
    }
}
