/*
 * Defines two event kinds, each holding a fixed string exposed by getValue, plus a cached list of
 * all constants.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    Identify("$identify"),
    GroupIdentify("$groupidentify");


    /**
     * Built once from values() when the class initializes, so getEntries returns this same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    EventType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
