/*
 * Lists the seven kinds of home task and exposes them as a Kotlin EnumEntries list.
 */
package com.misano.library.datasource.hometasks.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTasksType {
    ADD_MEDICATION,
    LOG_FIRST_MED,
    LOG_FIRST_EVENT,
    LOG_MEDS_TRIED,
    HEALTH_CONNECT,
    CAREGIVERS,
    APPOINTMENT;

    public static EnumEntries<HomeTasksType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once when the class loads, from values(), so entries keep their declaration order from
     * ADD_MEDICATION to APPOINTMENT.
     */
    private static final EnumEntries<HomeTasksType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
