/*
 * Lists the lifecycle and input events the single dose logging screen can send. As a sealed
 * interface, it lets a handler match every event exhaustively with when.
 */
package com.misano.feature.logging.singlemeddose

import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.misano.library.datasource.medication.MedicationUnit

sealed interface SingleDoseViewAction {
    data object ScreenLaunched : SingleDoseViewAction
    data object SaveClicked : SingleDoseViewAction
    data object DeleteClicked : SingleDoseViewAction

    data class SingleDoseNameChanged(val name: String) : SingleDoseViewAction
    /**
     * The dosage stays the raw text the user typed, and nothing here parses it.
     */
    data class SingleDoseDosageChanged(val dosage: String) : SingleDoseViewAction
    data class SingleDoseDosageUnitChanged(val dosageUnit: MedicationUnit) : SingleDoseViewAction

    data class NotesChanged(val notes: String) : SingleDoseViewAction

    /**
     * Carries only the picked date, in epoch milliseconds, and the time of day arrives separately
     * through TimeChanged.
     */
    data class DateChanged(val epochMillis: Long) : SingleDoseViewAction

    data class TimeChanged(val hour: Int, val minute: Int) : SingleDoseViewAction

    data class DefaultMedClicked(val med: MedicationDomain) : SingleDoseViewAction

    data class SingleDoseIsEmergencyChanged(val isEmergency: Boolean) : SingleDoseViewAction
}
