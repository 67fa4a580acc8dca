/*
 * Click action whose Object-typed fields are reused differently by mode. Mode 0 sets visibleState
 * to false and stores payload as the chosen MedicationUnit in valueState. Other modes treat
 * payload as a three-argument callback and call it with visibleState as a String plus two values
 * read from valueState.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.a_2;
import Va.o_2;

import androidx.compose.material3.w3_2;
import androidx.compose.runtime.d0_2;

import com.misano.library.datasource.medication.MedicationUnit;

import kotlin.Unit;

public final class DosageFieldClickHandler implements a_2 {
    public final int mode;
    public final Object valueState;
    public final Object visibleState;
    public final Object payload;

    /**
     * The fields are Object so one class serves both branches; the casts in invoke throw
     * ClassCastException if a caller pairs a mode with values of other types.
     */
    public DosageFieldClickHandler(Object payload, int mode, Object visibleState, Object valueState) {
        this.mode = mode;
        this.payload = payload;
        this.visibleState = visibleState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object valueState = this.valueState;
        Object visibleState = this.visibleState;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                ((d0_2) visibleState).setValue(Boolean.FALSE);
                ((d0_2) valueState).setValue((MedicationUnit) payload);
                break;
            default:
                // h() and e.j() are read at click time, so the callback sees the current values of
                // the w3_2 state.
                w3_2 pickerState = (w3_2) valueState;
                ((o_2) payload).invoke((String) visibleState, pickerState.h(), pickerState.e.j());
                break;
        }
        return Unit.INSTANCE;
    }
}
