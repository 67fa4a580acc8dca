package com.misano.feature.ageverification.ui.userdob;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared by two date of birth content lambdas; lambdaId selects which content is called.
public final class DateOfBirthScreenLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 selects the remediation DobForm; every other value, not just 1, selects the signup
     * DateOfBirthContent.
     */
    public final int lambdaId;
    public final String name;
    public final String dateText;
    public final boolean invalidDob;
    public final Function1 onDateChanged;
    public final Function0 onSubmitClick;
    /**
     * These are the caller's flags; invoke passes them through updateChangedFlags with the lowest bit set, not the
     * flags it receives.
     */
    public final int changed;

    public DateOfBirthScreenLambda(String name, String dateText, boolean invalidDob, Function1 onDateChanged,
            Function0 onSubmitClick, int changed, int lambdaId) {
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
                Composer composer = (Composer) composerObj;
                ((Integer) changedFlags).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoppaRemediationDateOfBirthScreenKtKt.DobForm(this.name, this.dateText, this.invalidDob,
                        this.onDateChanged, this.onSubmitClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedFlags).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Takes the same arguments as case 0, so both contents must keep matching
                // parameter lists.
                com.misano.feature.signup.ui.SignupScreensKtKt.DateOfBirthContent(this.name, this.dateText,
                        this.invalidDob, this.onDateChanged, this.onSubmitClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
