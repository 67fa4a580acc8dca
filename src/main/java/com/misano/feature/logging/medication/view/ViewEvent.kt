/*
 * Sealed set of screen events; its only case reports a saved medication event and its status.
 */
package com.misano.feature.logging.medication.view

import com.misano.feature.logging.medication.core.MedicationTakenStatus

sealed interface ViewEvent {
    data class MedicationEventSaved(val medicationStatus: MedicationTakenStatus) : ViewEvent
}
