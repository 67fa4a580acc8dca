/*
 * User inputs the medication screen reports; a pressed medication carries its type and id.
 */
package com.misano.feature.medication.medication

import com.misano.library.datasource.medication.MedicationType

sealed interface ViewAction {
    data object ScreenLoaded : ViewAction

    /**
     * Same type and id pair that NavigateToEditMedication carries.
     */
    data class MedicationPressed(
        val medicationType: MedicationType,
        val medicationId: String
    ) : ViewAction

    data object AddMedicationPressed : ViewAction

    data object ObservedViewEvent : ViewAction
}
