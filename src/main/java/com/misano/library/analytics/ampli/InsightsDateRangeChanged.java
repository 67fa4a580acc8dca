/*
 * Names the week, month and year ranges, each with a fixed lowercase string that getValue returns;
 * getEntries lists them in declaration order, shortest first.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event InsightsDateRangeChanged: holds the value types of its properties.
 */
public final class InsightsDateRangeChanged {

    public enum Range {
        WEEK("week"),
        MONTH("month"),
        YEAR("year");


        /**
         * Built once at class load.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        Range(String str) {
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
