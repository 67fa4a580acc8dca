/*
 * Stored composable call that renders one of two stop-medication sheets with the same captured
 * modifier, three content lambdas and flags. Mode 0 calls
 * StopMedicationSupportSheet.FaqSupportSheet and every other mode calls
 * StopMedicationSupport.medicationSheet. Both get the composer passed to invoke and d_2.f0 applied
 * to the flags with the lowest bit set.
 */
package com.misano.feature.medication.medicationdetail.view.components;

import Va.a_2;
import Va.n_2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.k_2;

import faqsupport.StopMedicationSupportSheet;
import app.medication.ui2.StopMedicationSupport;

import kotlin.Unit;

public final class MedicationComposableWrapper implements n_2 {
    public final int mode;
    public final a_2 content3;
    public final D2_2 modifier;
    public final int flags;
    public final a_2 content2;
    public final a_2 content1;

    /**
     * Mode comes last in the constructor; flags are kept so each invocation passes the same value
     * through again.
     */
    public MedicationComposableWrapper(D2_2 modifier, a_2 content1, a_2 content2, a_2 content3, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.flags = flags;
    }

    /**
     * The changed argument is ignored; only the stored flags reach the sheet.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                k_2 composerRef = (k_2) composer;
                StopMedicationSupportSheet.FaqSupportSheet(this.modifier, this.content1, this.content2, this.content3, composerRef, androidx.compose.runtime.d_2.f0(this.flags | 1));
                break;
            default:
                k_2 composerRef2 = (k_2) composer;
                StopMedicationSupport.medicationSheet(this.modifier, this.content1, this.content2, this.content3, composerRef2, androidx.compose.runtime.d_2.f0(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
