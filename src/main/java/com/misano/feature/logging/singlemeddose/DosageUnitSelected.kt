/*
 * Handles a click on one dosage unit choice: closes the dropdown menu by clearing the shared flag,
 * then reports that unit as the new dosage unit.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.MutableState

import com.misano.library.datasource.medication.MedicationUnit

class DosageUnitSelected(
    private val execute:  (SingleDoseViewAction) -> Unit,
    private val medUnit: MedicationUnit,
    private val expandDropdownMenu:  MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandDropdownMenu.value = false
        execute(SingleDoseViewAction.SingleDoseDosageUnitChanged(medUnit))
    }

}
