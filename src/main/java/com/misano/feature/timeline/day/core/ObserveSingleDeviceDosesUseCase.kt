/*
 * Maps single-dose implant events for one user and time window into as-needed device entries on
 * the day timeline. Each entry carries only the id, the raw event time and that time formatted for
 * the user.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.temporal.Temporal.DateTime
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.core.ext.TimeUtils
import com.misano.feature.timeline.day.DayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveSingleDeviceDosesUseCase(
    private val timelineUtils: TimelineUtils,
    private val timeUtils: TimeUtils,
) {
    suspend operator fun invoke(
        start: DateTime,
        end: DateTime,
        activeUserId: String
    ): Flow<List<DayEvent.AsNeededDevice>> {
        // No notes or cause are read from the record, so this entry type holds only identity and
        // time.
        return timelineUtils.observeEvent(
            start = start,
            end = end,
            activeUserId = activeUserId,
            modelClass = SingleDoseImplantEvent::class,
            eventAtField = SingleDoseImplantEvent.EVENT_AT,
        ) { ev ->
            DayEvent.AsNeededDevice(
                id = ev.id,
                timeStamp = ev.eventAt,
                time = timeUtils.formatToUserTime(ev.eventAt)
            )
        }
    }
}
