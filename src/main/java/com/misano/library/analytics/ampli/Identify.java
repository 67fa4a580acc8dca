/*
 * Lists the three user roles, each with a fixed lowercase string that getValue returns;
 * PATIENT_CAREGIVER is a constant of its own, not a mix of the other two.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event Identify: holds the value types of its properties.
 */
public final class Identify {

    public enum UserRole {
        PATIENT("patient"),
        CAREGIVER("caregiver"),
        PATIENT_CAREGIVER("patient_caregiver");


        /**
         * Created once at class load and shared by every getEntries call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String value;

        UserRole(String str) {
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
