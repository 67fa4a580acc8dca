/*
 * Names the same eight home tasks as HomeTaskCompleted.Task, in the same order and with the same
 * strings; each constant's string comes back from getValue.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event HomeTaskSkipped: holds the value types of its properties.
 */
public final class HomeTaskSkipped {

    public enum Task {
        ADD_MEDS("add_meds"),
        LOG_FIRST_MED("log_first_med"),
        LOG_FIRST_EVENT("log_first_event"),
        MEDS_TRIED("meds_tried"),
        HEALTH_DATA("health_data"),
        INVITE_CAREGIVER("invite_caregiver"),
        ADD_APPOINTMENT("add_appointment"),
        MANAGE_MOTION("manage_motion");


        /**
         * Built once from values() when the enum loads; getEntries hands back this one list, in
         * declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        Task(String str) {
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
