/*
 * Names the five notification kinds, from med reminder to insights, each holding the lowercase
 * string that getValue returns; the list matches NotificationClicked.NotificationType.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event NotificationViewed: holds the value types of its properties.
 */
public final class NotificationViewed {

    public enum NotificationType {
        MED_REMINDER("med_reminder"),
        ADD_MED("add_med"),
        TIMEZONE_CHANGE("timezone_change"),
        APPOINTMENT("appointment"),
        INSIGHTS("insights");


        /**
         * Made once when the enum loads; getEntries returns this list each time, in declaration
         * order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        NotificationType(String str) {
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
