/*
 * Forwards each list of day items downstream, adding the empty-day marker when nothing but the
 * medication reminder is present.
 */
package com.misano.feature.timeline.day.core

import com.misano.feature.timeline.day.DayItem
import com.misano.feature.timeline.day.EmptyDayItem
import com.misano.feature.timeline.day.MedicationReminderDayItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * appends [EmptyDayItem] when the day has no items or only the medication reminder.
 */

private class DayEventsFilterCollector(
    private val downstream: FlowCollector<List<DayItem>>
) : FlowCollector<List<DayItem>> {

    override suspend fun emit(value: List<DayItem>) {
        // `&&` binds tighter than `||`, so [] and [MEDICATION_REMINDER] both gain
        // EmptyDayItem.EMPTY, while [MEDICATION_REMINDER, seizure] passes through unchanged.
        val list = when (value.isEmpty() || value.size == 1 && value.contains(MedicationReminderDayItem.MEDICATION_REMINDER)) {
            true -> value + EmptyDayItem.EMPTY
            false -> value
        }

        downstream.emit(list)
    }
}
