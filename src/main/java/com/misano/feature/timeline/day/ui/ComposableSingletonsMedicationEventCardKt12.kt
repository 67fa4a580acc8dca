/*
 * Keeps a shared handler that accepts a LogAllMedications action and does nothing with it.
 */
package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.DayViewAction

object `ComposableSingletons$MedicationEventCardKt$1$2` : Function1<DayViewAction.LogAllMedications, Unit> {
    override fun invoke(it: DayViewAction.LogAllMedications) {}
}
