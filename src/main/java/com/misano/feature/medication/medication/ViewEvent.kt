/*
 * Navigation requests: adding a medication, or editing one identified by both its type and id.
 */
package com.misano.feature.medication.medication

import com.misano.library.datasource.medication.MedicationType

sealed interface ViewEvent {
    data object NavigateToAddNewMedication : ViewEvent

    data class NavigateToEditMedication(
        val medicationType: MedicationType,
        val medicationId: String
    ) : ViewEvent
}
