package com.misano.feature.ageverification.ui.patientname;

import Va.n_2;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class PatientNameScreenLambda implements n_2 {
    public final PatientNameViewModel $callback;
    public final d0_2 $stateHolder;

    public PatientNameScreenLambda(PatientNameViewModel patientNameViewModel, d0_2 state) {
        this.$callback = patientNameViewModel;
        this.$stateHolder = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        k_2 composerRef = (k_2) composerObj;
        p_2 composer;
        // When the low two bits of changedFlags equal 2 and x() is true, only L() runs and the
        // content is not called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composer = (p_2) composerRef).x()) {
            composer.L();
        } else {
            PatientNameUiState state = (PatientNameUiState) this.$stateHolder.getValue();
            p_2 composer2 = (p_2) composerRef;
            composer2.S(-1564391937);
            PatientNameViewModel patientNameViewModel = this.$callback;
            boolean changedForChange = composer2.h(patientNameViewModel);
            Object value = composer2.H();
            V_2 empty = j_2.a;
            // A new callback is built only when h() reports a different view model or H() returned
            // j_2.a; otherwise the object from H() is reused.
            if (changedForChange || value == empty) {
                value = new PatientNameScreenKt$PatientNameScreen$2$1$1(patientNameViewModel);
                composer2.c0(value);
            }
            KFunction changeFunction = (KFunction) value;
            composer2.p(false);
            Va.k_2 onValueChange = (Va.k_2) changeFunction;
            composer2.S(-1564390023);
            boolean changedForSubmit = composer2.h(patientNameViewModel);
            Object value2 = composer2.H();
            // The submit callback follows the same rule with its own check, so each callback keeps
            // its own stored object.
            if (changedForSubmit || value2 == empty) {
                value2 = new PatientNameScreenKt$PatientNameScreen$2$2$1(patientNameViewModel);
                composer2.c0(value2);
            }
            KFunction submitFunction = (KFunction) value2;
            composer2.p(false);
            PatientNameScreenKt.PatientNameContent(state, onValueChange, (Va.a_2) submitFunction, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
