/*
 * Names the five notification kinds, each with a fixed lowercase string that getValue returns,
 * with the same constants and strings as the NotificationType of NotificationViewed.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event NotificationClicked: holds the value types of its properties.
 */
public final class NotificationClicked {

    public enum NotificationType {
        MED_REMINDER("med_reminder"),
        ADD_MED("add_med"),
        TIMEZONE_CHANGE("timezone_change"),
        APPOINTMENT("appointment"),
        INSIGHTS("insights");


        /**
         * Built once at class load, in declaration order, and shared by every getEntries call.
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
