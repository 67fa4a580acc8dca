/*
 * Keeps a shared DayEvent handler that does nothing when invoked.
 */
package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.day.DayEvent

object `ComposableSingletons$MedicationEventCardKt$1$1` : Function1<DayEvent, Unit> {
    override fun invoke(it: DayEvent) {}
}
