package com.misano.epsy.core.ui.designsystem.charts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes the ordinals and the order of getEntries(). Reordering the constants
 * changes both.
 */
public enum DateRange {
    Week(2132018194),
    Month(2132017996),
    Year(2132018196);

    /**
     * Built once from values(), so every call to getEntries() returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int selectorText;

    DateRange(int selectorText) {
        this.selectorText = selectorText;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getSelectorText() {
        return this.selectorText;
    }
}
