/*
 * Lists every user event the aura logging screen can send to its view model as one closed set, so
 * a when expression can cover each case.
 */
package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit

sealed interface AuraViewAction {
    data object ScreenLaunched : AuraViewAction

    /**
     * The date comes as epoch milliseconds, separate from the time of day, which TimeChanged sends
     * as hour and minute.
     */
    data class DateChanged(val epochMillis: Long) : AuraViewAction
    data class TimeChanged(val hour: Int, val minute: Int) : AuraViewAction

    /**
     * The duration is nullable, so this action can carry no value.
     */
    data class DurationChanged(val duration: Int?) : AuraViewAction
    data class NotesChanged(val notes: String) : AuraViewAction

    data class RescueMedsEnabledChanged(val enabled: Boolean) : AuraViewAction
    data class RescueMedsNameChanged(val rescueMedsName: String) : AuraViewAction
    data class RescueMedsDosageChanged(val rescueMedsDosage: String) : AuraViewAction
    data class RescueMedsDosageUnitChanged(val rescueMedsDosageUnit: MedicationUnit) : AuraViewAction

    data object DeleteClicked : AuraViewAction
    data object SaveClicked : AuraViewAction

}
