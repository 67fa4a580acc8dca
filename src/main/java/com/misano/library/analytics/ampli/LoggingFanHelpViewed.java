/*
 * Repeats LoggingFanEventClicked.EventType constant for constant as a type of its own, so values
 * cannot be passed between the two without mapping by name or string.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event LoggingFanHelpViewed: holds the value types of its properties.
 */
public final class LoggingFanHelpViewed {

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
         * Created once from values(); every getEntries call gets this same list, starting with
         * SEIZURE and ending with QUESTIONNAIRE.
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
