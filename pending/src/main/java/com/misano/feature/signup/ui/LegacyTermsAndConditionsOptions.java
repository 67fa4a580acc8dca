package com.misano.feature.signup.ui;

/**
 * Declaration order fixes each constant's ordinal and its place in values().
 */
public enum LegacyTermsAndConditionsOptions {
    ADULT,
    MINOR;

    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a_2 getEntries() {
        return $ENTRIES;
    }
}
