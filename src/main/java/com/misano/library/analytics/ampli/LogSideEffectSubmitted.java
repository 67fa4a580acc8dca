/*
 * Names what a side effect is put down to, medication, seizure or not sure, with each constant
 * holding the lowercase string getValue returns.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event LogSideEffectSubmitted: holds the value types of its properties.
 */
public final class LogSideEffectSubmitted {

    public enum SideEffectCause {
        MEDICATION("medication"),
        SEIZURE("seizure"),
        NOT_SURE("not_sure");


        /**
         * Made once at class load and returned as it is by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        SideEffectCause(String str) {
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
