package com.misano.feature.signup.ui;

import java.util.Set;

import kotlin.collections.I_2;

public abstract class TermsAndConditionsDefaults {
    public static final Set defaultAcceptedTerms;

    static {
        // Only TERMS starts out accepted; PRIVACY_POLICY and MARKETING are not in the set.
        defaultAcceptedTerms = I_2.h(DobTermsAndConditionsOptions.TERMS);
    }
}
