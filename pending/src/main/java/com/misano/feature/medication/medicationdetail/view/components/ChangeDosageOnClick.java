/*
 * Click action that confirms a dosage. On invoke it calls a() on the keyboard controller when one
 * is present. It then passes the scope and a block holding dosageState to C_2.D. It calls D on the
 * result with a DosageSaveErrorHandler built from onConfirm and the dose and unit states.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.a_2;
import Va.n_2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.ui.platform.J0_2;
import androidx.compose.ui.platform.b0_2;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class ChangeDosageOnClick implements a_2 {
    public final J0_2 keyboardController;
    public final d0_2 unitState;
    public final d0_2 dosageValueState;
    public final c_2 scope;
    public final n_2 onConfirm;
    public final D2_2 dosageState;

    /**
     * The parameter order differs from the field order, so callers pass controller, scope,
     * dosageState, onConfirm, dose state and then unit state.
     */
    public ChangeDosageOnClick(J0_2 keyboardController, c_2 scope, D2_2 dosageState, n_2 onConfirm, d0_2 dosageValueState, d0_2 unitState) {
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.dosageState = dosageState;
        this.onConfirm = onConfirm;
        this.dosageValueState = dosageValueState;
        this.unitState = unitState;
    }

    @Override
    public final Object invoke() {
        J0_2 keyboardController = this.keyboardController;
        // A null controller is allowed; the block and handler are still set up.
        if (keyboardController != null) {
            ((b0_2) keyboardController).a();
        }
        C_2.D(this.scope, null, null, new ChangeDosageViewKt$ChangeDosageView$2$1$2$1$1(this.dosageState, null), 3).D(new DosageSaveErrorHandler(this.onConfirm, this.dosageValueState, this.unitState));
        return Unit.INSTANCE;
    }
}
