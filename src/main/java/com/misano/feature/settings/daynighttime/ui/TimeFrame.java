/*
 * A two-constant enum, Day then Night; getEntries returns one EnumEntries list built once from
 * values().
 */
package com.misano.feature.settings.daynighttime.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeFrame {
    Day,
    Night;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
