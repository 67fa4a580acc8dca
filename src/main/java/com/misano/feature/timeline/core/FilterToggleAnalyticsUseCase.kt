/*
 * Turns one filter toggle into one analytics event. Each option maps to a fixed code, the hidden
 * flag maps to "hidden" or "shown", and the pair is logged under a single event name.
 */
package com.misano.feature.timeline.core

import com.misano.feature.timeline.FilterOptionsEnum
import com.misano.library.analytics.AnalyticsController

class FilterToggleAnalyticsUseCase(
    private val analyticsController: AnalyticsController
) {
    operator fun invoke(filterOption: FilterOptionsEnum, hidden: Boolean) {
        // The when has no else branch, so adding an option to the enum will not compile until it
        // gets a code here.
        val filterCode = when (filterOption) {
            FilterOptionsEnum.APPOINTMENT -> "appointment"
            FilterOptionsEnum.AS_NEEDED_DEVICE -> "device_swipe"
            FilterOptionsEnum.AS_NEEDED_MEDS -> "as_needed"
            FilterOptionsEnum.AURA -> "auras"
            FilterOptionsEnum.JOURNAL -> "journal"
            FilterOptionsEnum.MEDICATION_MISSED -> "med_missed"
            FilterOptionsEnum.MEDICATION_TAKEN -> "med_taken"
            FilterOptionsEnum.QUESTIONNAIRE -> "questionnaire"
            FilterOptionsEnum.SEIZURE -> "seizures"
            FilterOptionsEnum.SIDE_EFFECT -> "side_effects"
        }
        val valueCode = if (hidden) "hidden" else "shown"
        // For example, hiding SEIZURE logs timeline.filters_applied with the pair seizures to
        // hidden.
        analyticsController.logEvent(
            "timeline.filters_applied", filterCode to valueCode
        )
    }

}
