package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The same five types also appear in the NotificationClicked and NotificationViewed enums; each
 * copy is separate, so edits here stay local.
 */
public enum NotificationActionClicked$NotificationType {
    MED_REMINDER("med_reminder"),
    ADD_MED("add_med"),
    TIMEZONE_CHANGE("timezone_change"),
    APPOINTMENT("appointment"),
    INSIGHTS("insights");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    NotificationActionClicked$NotificationType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
