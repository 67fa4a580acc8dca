/*
 * Tells a live video from an existing one through two constants, each holding a fixed lowercase
 * string that getValue returns.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event LogSeizureVideoCompleted: holds the value types of its properties.
 */
public final class LogSeizureVideoCompleted {

    public enum VideoType {
        LIVE("live"),
        EXISTING("existing");


        /**
         * Made once at class load; getEntries returns this same list on each call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        VideoType(String str) {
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
