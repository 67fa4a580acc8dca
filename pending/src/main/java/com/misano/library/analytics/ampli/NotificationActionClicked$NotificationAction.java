package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * There are only two actions; getValue() gives "snooze" or "log_now", in lowercase snake_case
 * rather than the constant name.
 */
public enum NotificationActionClicked$NotificationAction {
    SNOOZE("snooze"),
    LOG_NOW("log_now");


    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    NotificationActionClicked$NotificationAction(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
