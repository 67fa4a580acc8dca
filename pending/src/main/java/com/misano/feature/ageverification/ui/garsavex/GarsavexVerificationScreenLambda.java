package com.misano.feature.ageverification.ui.garsavex;

import Va.n_2;

import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class GarsavexVerificationScreenLambda implements n_2 {
    public final GarsavexVerificationViewModel $callback;
    public final d0_2 $stateHolder;

    public GarsavexVerificationScreenLambda(GarsavexVerificationViewModel garsavexVerificationViewModel, d0_2 state) {
        this.$callback = garsavexVerificationViewModel;
        this.$stateHolder = state;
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
            GarsavexUiState state = (GarsavexUiState) this.$stateHolder.getValue();
            p_2 composer2 = (p_2) composerRef;
            composer2.S(-296368718);
            GarsavexVerificationViewModel viewModel = this.$callback;
            boolean viewModelChanged = composer2.h(viewModel);
            Object value = composer2.H();
            // This screen has a single callback, rebuilt when h() reports a different view model
            // or H() returned j_2.a, otherwise reused.
            if (viewModelChanged || value == j_2.a) {
                value = new GarsavexVerificationScreenKt$GarsavexVerificationScreen$4$1$1(viewModel);
                composer2.c0(value);
            }
            KFunction callbackFunction = (KFunction) value;
            composer2.p(false);
            // Flags of 0 are passed, so the content never sees the incoming changedFlags.
            GarsavexVerificationScreenKt.GarsavexVerificationContent(state, (Va.a_2) callbackFunction, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
