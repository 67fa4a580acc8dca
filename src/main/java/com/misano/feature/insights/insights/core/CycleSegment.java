/*
 * Five cycle segments, each carrying the string resource id of its label, read through
 * getStringId. ENTRIES is built once from values() at class initialisation, and getEntries returns
 * that same cached list.
 */
package com.misano.feature.insights.insights.core;

import com.misano.feature.insights.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CycleSegment {
    During(R.string.segment_during),
    OneWeekBefore(R.string.segment_one_week_before),
    OneWeekAfter(R.string.segment_one_week_after),
    TwoWeeksAfter(R.string.segment_two_weeks_after),
    Other(R.string.segment_other);

    private static final EnumEntries<CycleSegment> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int stringId;

    private CycleSegment(int labelTextId){
        this.stringId = labelTextId;
    }

    public static EnumEntries<CycleSegment> getEntries(){
        return ENTRIES;
    }

    public int getStringId(){
        return stringId;
    }
}
