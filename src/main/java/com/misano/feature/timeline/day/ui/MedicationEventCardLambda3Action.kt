/*
 * A LogAllMedications handler that ignores the action it gets and just returns Unit.
 */
package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.DayViewAction

internal object MedicationEventCardLambda3Action : (DayViewAction.LogAllMedications) -> Unit {
    override fun invoke(it: DayViewAction.LogAllMedications) = Unit
}
