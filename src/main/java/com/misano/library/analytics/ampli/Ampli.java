package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event Ampli: holds the value types of its properties.
 */
public final class Ampli {

    /**
     * Only one constant, PRODUCTION; it carries no separate string value.
     */
    public enum Environment {
        PRODUCTION;


        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
