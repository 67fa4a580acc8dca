/*
 * Names the two timeline modes, day and month, each with a fixed lowercase string that getValue
 * returns.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event TimelineViewed: holds the value types of its properties.
 */
public final class TimelineViewed {

    public enum Mode {
        DAY("day"),
        MONTH("month");


        /**
         * Made once at class load; getEntries returns this same list.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        Mode(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
