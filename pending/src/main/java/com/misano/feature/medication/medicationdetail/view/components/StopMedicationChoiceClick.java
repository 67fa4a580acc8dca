/*
 * Click action for the two choices of the stop-medication view. Each invocation passes the scope
 * and a block holding state to C_2.D, then calls D on the result with a BottomSheetLambda wrapping
 * onDismiss. Mode 0 uses the first choice's block and the number 7; other modes use the second
 * block and 6.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.a_2;

import androidx.compose.material3.D2_2;

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class StopMedicationChoiceClick implements a_2 {
    public final int mode;
    public final D2_2 state;
    public final c_2 scope;
    public final a_2 onDismiss;

    /**
     * Any mode other than 0 selects the second branch.
     */
    public StopMedicationChoiceClick(c_2 scope, D2_2 state, a_2 onDismiss, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                C_2.D(this.scope, null, null, new StopMedicationChoiceViewKt$StopMedicationChoiceView$2$1$1$1$1(this.state, null), 3).D(new BottomSheetLambda(this.onDismiss, 7));
                break;
            default:
                C_2.D(this.scope, null, null, new StopMedicationChoiceViewKt$StopMedicationChoiceView$2$1$2$1$1(this.state, null), 3).D(new BottomSheetLambda(this.onDismiss, 6));
                break;
        }
        return Unit.INSTANCE;
    }
}
