/*
 * Names the seventeen registration steps, each with a fixed lowercase string that getValue
 * returns, from the name step through the patient and parental consent steps to the GARSAVEX
 * steps. getEntries lists them in declaration order.
 */
package com.misano.library.analytics.ampli;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ampli event RegistrationViewed: holds the value types of its properties.
 */
public final class RegistrationViewed {

    public enum RegistrationStep {
        NAME("name"),
        DOB("dob"),
        EMAIL("email"),
        EMAIL_VERIFICATION("email_verification"),
        PASSWORD("password"),
        TERMS("terms"),
        WHO("who"),
        PATIENT_NAME("patient_name"),
        PATIENT_DOB("patient_dob"),
        CARER_UNDER_18("carer_under_18"),
        PATIENT_UNDER_13("patient_under_13"),
        NOTICE_TO_PARENTS("notice_to_parents"),
        PARENTAL_CONSENT_FORM("parental_consent_form"),
        /**
         * The four GARSAVEX steps share a prefix and differ only in their last word: in progress,
         * required, complete or failed.
         */
        GARSAVEX_IN_PROGRESS("garsavex_in_progress"),
        GARSAVEX_REQUIRED("garsavex_required"),
        GARSAVEX_COMPLETE("garsavex_complete"),
        GARSAVEX_FAILED("garsavex_failed");


        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        RegistrationStep(String str) {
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
