/*
 * Callback that ChangeDosageOnClick passes to D after starting its save block; it holds onSave and
 * the two states and returns Unit.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.k_2;
import Va.n_2;

import androidx.compose.runtime.d0_2;

import com.misano.library.datasource.medication.MedicationUnit;

import kotlin.Unit;

public final class DosageSaveErrorHandler implements k_2 {
    public final n_2 onSave;
    public final d0_2 unitState;
    public final d0_2 doseState;

    public DosageSaveErrorHandler(n_2 onSave, d0_2 doseState, d0_2 unitState) {
        this.onSave = onSave;
        this.doseState = doseState;
        this.unitState = unitState;
    }

    // Runs when the launched job completes and passes the entered dose and unit on.
    @Override
    public final Object invoke(Object cause) {
        // Both states are read when this runs, not at construction, so edits made after the click
        // are included. cause is ignored, so onSave is called the same way whether or not cause is
        // null, and the casts throw ClassCastException if a state holds another type.
        this.onSave.invoke((String) this.doseState.getValue(), (MedicationUnit) this.unitState.getValue());
        return Unit.INSTANCE;
    }
}
