/*
 * The closed set of actions the medication logging screen sends for handling; being sealed, a when
 * over it must cover every case.
 */
package com.misano.feature.logging.medication.view

sealed interface MedicationViewAction {
    data object ScreenLaunched : MedicationViewAction
    /**
     * Holds the picked date as epoch milliseconds, as built by DateChangedHandler.
     */
    data class DateChanged(val epochMillis: Long) : MedicationViewAction
    data class TimeChanged(val hour: Int, val minute: Int) : MedicationViewAction
    data class MedicationTakenChanged(val hasTaken: Boolean) : MedicationViewAction
    data object MedicationNotTakenClicked : MedicationViewAction
    data object MedicationTakenClicked : MedicationViewAction
    data object SaveClicked : MedicationViewAction
    data object DeleteClicked : MedicationViewAction
    data object ObservedViewEvent : MedicationViewAction
}
