/*
 * Three options in the order TERMS, PRIVACY_POLICY, MARKETING; getEntries returns a list built
 * once from values().
 */
package com.misano.feature.signup.ui;

public enum DobTermsAndConditionsOptions {
    TERMS,
    PRIVACY_POLICY,
    MARKETING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
