package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Only one constant, PRODUCTION; it carries no separate string value.
 */
public enum Ampli$Environment {
    PRODUCTION;


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
