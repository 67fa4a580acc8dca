package com.misano.feature.ageverification.ui.userdob;

import Va.n_2;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class CoppaRemediationDateOfBirthLambda implements n_2 {
    public final CoppaRemediationDateOfBirthViewModel $callback;
    public final d0_2 $formDataHolder;

    public CoppaRemediationDateOfBirthLambda(CoppaRemediationDateOfBirthViewModel coppaRemediationDateOfBirthViewModel, d0_2 state) {
        this.$callback = coppaRemediationDateOfBirthViewModel;
        this.$formDataHolder = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        k_2 composerRef = (k_2) composerObj;
        p_2 composer;
        // When the low two bits of changedFlags equal 2 and x() is true, the body is skipped and
        // only L() is called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composer = (p_2) composerRef).x()) {
            composer.L();
        } else {
            // Each of the three fields reads the holder through its own getValue() call every time
            // the body runs.
            String name = ((DobUiState) this.$formDataHolder.getValue()).name;
            String dobText = ((DobUiState) this.$formDataHolder.getValue()).dobText;
            boolean invalidDob = ((DobUiState) this.$formDataHolder.getValue()).invalidDob;
            p_2 composer2 = (p_2) composerRef;
            composer2.S(-1043955251);
            CoppaRemediationDateOfBirthViewModel coppaRemediationDateOfBirthViewModel = this.$callback;
            boolean changedForDate = composer2.h(coppaRemediationDateOfBirthViewModel);
            Object value = composer2.H();
            V_2 empty = j_2.a;
            // The date callback is rebuilt only when h() reports a different view model or H()
            // returned j_2.a; otherwise the stored object is reused.
            if (changedForDate || value == empty) {
                value = new CoppaRemediationDateOfBirthScreenKt$CoppaRemediationDateOfBirthScreen$4$1$1(coppaRemediationDateOfBirthViewModel);
                composer2.c0(value);
            }
            KFunction dateChangeFunction = (KFunction) value;
            composer2.p(false);
            Va.k_2 onDateChanged = (Va.k_2) dateChangeFunction;
            composer2.S(-1043953647);
            boolean changedForSubmit = composer2.h(coppaRemediationDateOfBirthViewModel);
            Object value2 = composer2.H();
            // The submit callback follows the same rule with its own check.
            if (changedForSubmit || value2 == empty) {
                value2 = new CoppaRemediationDateOfBirthScreenKt$CoppaRemediationDateOfBirthScreen$4$2$1(coppaRemediationDateOfBirthViewModel);
                composer2.c0(value2);
            }
            KFunction submitFunction = (KFunction) value2;
            composer2.p(false);
            // Passes 0 as flags, so DateOfBirthFields never sees the incoming changedFlags.
            CoppaRemediationDateOfBirthScreenKt.DateOfBirthFields(name, dobText, invalidDob, onDateChanged, (Va.a_2) submitFunction, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
