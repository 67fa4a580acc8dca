/*
 * Names the nine event kinds of the logging fan, each with a fixed lowercase string that getValue
 * returns; the same list, order and strings appear in LoggingFanHelpViewed.EventType.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event LoggingFanEventClicked: holds the value types of its properties.
 */
public final class LoggingFanEventClicked {

    public enum EventType {
        SEIZURE("seizure"),
        AURA("aura"),
        SIDE_EFFECT("side_effect"),
        JOURNAL("journal"),
        SINGLE_DOSE_DEVICE("single_dose_device"),
        SINGLE_DOSE("single_dose"),
        APPOINTMENT("appointment"),
        VIDEO("video"),
        QUESTIONNAIRE("questionnaire");


        /**
         * Built once when the enum loads, so getEntries returns one shared list in declaration
         * order.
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
}
