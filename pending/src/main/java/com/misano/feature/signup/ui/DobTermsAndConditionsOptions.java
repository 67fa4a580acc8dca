package com.misano.feature.signup.ui;

/**
 * Declaration order fixes the ordinals and the order in which entries yields the constants.
 */
public enum DobTermsAndConditionsOptions {
    TERMS,
    PRIVACY_POLICY,
    MARKETING;

    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a_2 getEntries() {
        return $ENTRIES;
    }
}
