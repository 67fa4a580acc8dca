/*
 * Holds a one-element set containing only TERMS, built once at class load.
 */
package com.misano.feature.signup.ui;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class TermsAndConditionsDefaults {
    public static final Set defaultAcceptedTerms;

    static {
        defaultAcceptedTerms = SetsKt.setOf(DobTermsAndConditionsOptions.TERMS);
    }
}
