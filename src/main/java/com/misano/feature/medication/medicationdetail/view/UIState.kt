/*
 * Holds the medication detail screen state as either loading or ready, where ready carries the
 * form text, chosen unit and frequency, plus optional bottom sheet and view events.
 */
package com.misano.feature.medication.medicationdetail.view

import com.misano.library.datasource.medication.MedicationUnit

internal sealed interface UIState {
    data object Loading: UIState

    /**
     * With every default this is an empty form, with no unit, unknown frequency and no pending
     * event.
     */
    data class Ready(
        val isEdit: Boolean = false,
        val name: String = "",
        val dosage: String = "",
        val dosageUnit: MedicationUnit? = null,
        val dosageDisplay: String = "",
        val frequency: Frequency = Frequency.Unknown,
        val frequencyDisplay: String = "",
        val bottomSheetEvent: BottomSheetEvent? = null,
        val viewEvent: ViewEvent? = null,
    ): UIState
}
