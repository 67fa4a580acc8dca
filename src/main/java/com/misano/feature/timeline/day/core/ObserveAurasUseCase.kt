/*
 * Builds a live list of aura entries for one user and time range by mapping each AuraEvent through
 * TimelineUtils.observeEvent into a DayEvent.Aura. Each entry carries a formatted time, a parsed
 * duration, the user's notes and a rescue medication label.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.core.ext.TimeUtils
import com.misano.core.ext.ifIsNullOrBlank
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.strings.R
import com.misano.feature.timeline.day.DayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveAurasUseCase(
    private val stringsWrapper: StringsWrapper,
    private val timelineUtils: TimelineUtils,
    private val timeUtils: TimeUtils
) {

    /**
     * emergencyMed joins the medication name and the dosage, adding the dosage after one space
     * only when it is non-blank. For example, name "Med" with dosage "10 mg" gives "Med 10 mg",
     * and with a null or blank dosage gives just "Med".
     */
    suspend operator fun invoke(
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        activeUserId: String
    ): Flow<List<DayEvent.Aura>> = timelineUtils.observeEvent(
        start = start,
        end = end,
        activeUserId = activeUserId,
        modelClass = AuraEvent::class,
        eventAtField = AuraEvent.EVENT_AT
    ) { event ->
        DayEvent.Aura(
            id = event.id,
            timeStamp = event.eventAt,
            time = timeUtils.formatToUserTime(event.eventAt),
            duration = timelineUtils.parseDuration(event.duration),
            notes = event.userNotes,
            emergencyMed = "${event.rescueMedsName.ifIsNullOrBlank { "" }}${event.rescueMedsDosage
                ?.takeIf { it.isNotBlank() }
                ?.let { " $it" } ?: ""}"
        ).run {
            // An aura without any details shows a placeholder note
            if (duration.isNullOrBlank() && emergencyMed.isNullOrBlank() && notes.isNullOrBlank())
                // Only notes is replaced here; when any of the three fields has content, the built
                // event is returned unchanged.
                copy(
                    notes = stringsWrapper.stringFor(R.string.timeline_event_aura_empty)
                ) else
                this
        }
    }
}
