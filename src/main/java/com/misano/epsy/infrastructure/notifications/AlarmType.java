/*
 * Seven alarm kinds with ordinals 0 to 6 in declaration order; moving a constant changes its
 * ordinal and the slot AlarmTypeSwitchMap fills for it.
 */
package com.misano.epsy.infrastructure.notifications;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlarmType {
    ADD_MEDICAL_DEVICE_REMINDER,
    ADD_MEDICATION_REMINDER,
    SNOOZED_LOG_MEDICATION_REMINDER,
    LOG_MEDICATION_REMINDER,
    ONE_DAY_APPOINTMENT_REMINDER,
    ONE_HOUR_APPOINTMENT_REMINDER,
    LEGACY_MED_REMINDER;

    private static final EnumEntries<AlarmType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AlarmType> getEntries() {
        return $ENTRIES;
    }
}
