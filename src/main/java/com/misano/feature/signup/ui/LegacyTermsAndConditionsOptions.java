/*
 * Two options, ADULT then MINOR; getEntries returns a list built once from values().
 */
package com.misano.feature.signup.ui;

public enum LegacyTermsAndConditionsOptions {
    ADULT,
    MINOR;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
