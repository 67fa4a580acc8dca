/*
 * Holds two enums for a clicked notification action: NotificationAction names the two actions,
 * snooze and log now, and NotificationType the five notification kinds, each constant holding a
 * fixed lowercase string that getValue returns.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event NotificationActionClicked: holds the value types of its properties.
 */
public final class NotificationActionClicked {

    public enum NotificationAction {
        SNOOZE("snooze"),
        LOG_NOW("log_now");


        /**
         * Built once when NotificationAction loads; getEntries returns it unchanged.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        NotificationAction(String str) {
            this.value = str;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Matches NotificationClicked.NotificationType and NotificationViewed.NotificationType in
     * constants, order and strings, yet stays a separate type.
     */
    public enum NotificationType {
        MED_REMINDER("med_reminder"),
        ADD_MED("add_med"),
        TIMEZONE_CHANGE("timezone_change"),
        APPOINTMENT("appointment"),
        INSIGHTS("insights");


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
