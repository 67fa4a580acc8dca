/*
 * Defines the events that open a bottom sheet. Each event carries the values that sheet starts
 * with: the objects carry none, while the data classes carry current values and the sets of
 * choices to pick from.
 */
package com.misano.feature.medication.medicationdetail.view

import com.misano.library.datasource.medication.MedicationUnit
import kotlinx.collections.immutable.ImmutableSet

/**
 * Because the interface is sealed, a when over these events needs no else branch, and adding a new
 * event makes each such when fail to compile until it handles the new case.
 */
internal sealed interface BottomSheetEvent{
    data object StopMedicationChoice: BottomSheetEvent
    data object ConfirmStopMedication: BottomSheetEvent
    data class ConfirmDeleteMedication(val canDelete: Boolean): BottomSheetEvent
    data class ChangeName(
        val currentName: String,
        val popularMeds: ImmutableSet<String>
    ): BottomSheetEvent

    data class ChangeDosage(
        val currentDosage: String,
        val currentDosageUnit: MedicationUnit,
        val dosageUnits: ImmutableSet<MedicationUnit>
    ): BottomSheetEvent

    data class ChangeTime(val key: String, val hour: Int, val minute: Int): BottomSheetEvent
    data class  ChangeFrequency(
        val medicationName: String,
        val currentFrequency: Int
    ): BottomSheetEvent

    data object ConfirmClose: BottomSheetEvent
}
