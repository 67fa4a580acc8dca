/*
 * A DayEvent handler that ignores the event and returns Unit.
 */
package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.day.DayEvent

internal object MedicationEventCardLambda5Event : (DayEvent) -> Unit {
    override fun invoke(it: DayEvent) = Unit
}
