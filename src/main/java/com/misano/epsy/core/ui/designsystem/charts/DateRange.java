/*
 * Lists the three chart ranges, each paired with the string resource id of its selector label.
 */
package com.misano.epsy.core.ui.designsystem.charts;

import com.misano.epsy.core.ui.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateRange {
    Week(R.string.date_range_week),
    Month(R.string.date_range_month),
    Year(R.string.date_range_year);

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order Week, Month, Year.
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
