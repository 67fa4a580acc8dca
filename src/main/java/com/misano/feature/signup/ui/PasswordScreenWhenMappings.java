/*
 * Builds, once at class initialization, an int array indexed by TermsAndConditionsDialog ordinal.
 */
package com.misano.feature.signup.ui;

// Maps dialog ordinals to the branches of the password screen's dialog switch
public abstract class PasswordScreenWhenMappings {
    public static final int[] $SwitchMap$com$misano$feature$signup$ui$TermsAndConditionsDialog;

    static {
        // The array is sized to the number of constants at run time, and unlisted constants stay
        // 0. A listed constant missing at run time throws NoSuchFieldError, which is caught, so
        // its slot also stays 0.
        int[] mapping = new int[TermsAndConditionsDialog.values().length];
        try {
            mapping[TermsAndConditionsDialog.DOB_ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TermsAndConditionsDialog.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$signup$ui$TermsAndConditionsDialog = mapping;
    }
}
