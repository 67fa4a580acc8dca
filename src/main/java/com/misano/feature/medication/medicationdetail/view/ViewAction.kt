/*
 * Declares the closed set of inputs the medication detail screen can send. Data classes carry a
 * payload, such as an edited value or a dialog's yes/no answer. Data objects are bare signals,
 * such as a press, a save or the screen loading.
 */
package com.misano.feature.medication.medicationdetail.view

import com.misano.library.datasource.medication.MedicationUnit

sealed interface ViewAction {
    data class DosageChanged(val newDosage : String?, val newDosageUnit: MedicationUnit?) : ViewAction
    data class FrequencyChanged(val newFrequency : Int?) : ViewAction
    data class NameChanged(val newName : String?) : ViewAction
    data class StopMedicationChoicePressed(val choice: StopMedicationChoice) : ViewAction
    /**
     * Each *Result class reports a confirmation outcome as a Boolean.
     */
    data class ConfirmDeleteResult(val deleteConfirmed: Boolean) : ViewAction
    data class ExitResult(val closeConfirmed: Boolean) : ViewAction
    data class ConfirmStopResult(val stopConfirmed: Boolean) : ViewAction

    data class EmergencyMedicationChanged(val newCheckedState: Boolean) : ViewAction

    data class MedicationTimePressed(val key: String) : ViewAction
    /**
     * Hour and minute are plain Ints with no range check here, and the key, unlike in
     * MedicationTimePressed, may be null.
     */
    data class MedicationTimeChanged(val key: String?, val newHour: Int, val newMinute: Int) : ViewAction

    data class MedicationRemindersChanged(val newCheckedState: Boolean) : ViewAction

    data object DosagePressed : ViewAction
    data object FrequencyPressed : ViewAction
    data object ExitAttempted : ViewAction
    data object SavePressed : ViewAction
    data object StopMedicationPressed : ViewAction
    data object NamePressed : ViewAction

    data object ScreenLoaded : ViewAction
    data object ObservedViewEvent : ViewAction
}
