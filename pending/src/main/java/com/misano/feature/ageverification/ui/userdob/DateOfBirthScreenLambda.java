package com.misano.feature.ageverification.ui.userdob;

import Va.k_2;
import Va.n_2;

import kotlin.Unit;

// Shared by two date of birth content lambdas; lambdaId selects which content is called.
public final class DateOfBirthScreenLambda implements n_2 {
    /**
     * Only 0 selects DateOfBirthFields; every other value, not just 1, selects the signup
     * DateOfBirthContent.
     */
    public final int lambdaId;
    public final String name;
    public final String dateText;
    public final boolean invalidDob;
    public final k_2 onDateChanged;
    public final Va.a_2 onSubmitClick;
    /**
     * These are the caller's flags; invoke passes them through f0 with the lowest bit set, not the
     * flags it receives.
     */
    public final int changed;

    public DateOfBirthScreenLambda(String name, String dateText, boolean invalidDob, k_2 onDateChanged,
            Va.a_2 onSubmitClick, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.name = name;
        this.dateText = dateText;
        this.invalidDob = invalidDob;
        this.onDateChanged = onDateChanged;
        this.onSubmitClick = onSubmitClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        switch (this.lambdaId) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                ((Integer) changedFlags).intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changed | 1);
                CoppaRemediationDateOfBirthScreenKt.DateOfBirthFields(this.name, this.dateText, this.invalidDob,
                        this.onDateChanged, this.onSubmitClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                ((Integer) changedFlags).intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.changed | 1);
                // Takes the same arguments as case 0, so both contents must keep matching
                // parameter lists.
                com.misano.feature.signup.ui.SignupScreensKt.DateOfBirthContent(this.name, this.dateText,
                        this.invalidDob, this.onDateChanged, this.onSubmitClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
