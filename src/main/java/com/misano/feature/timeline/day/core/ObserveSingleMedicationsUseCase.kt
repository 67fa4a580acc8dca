/*
 * Maps single-dose medication events for one user and time window into as-needed medication
 * entries on the day timeline. The compound, emergency flag and notes of each record are copied
 * over. An entry that names no medication and has no notes then gets a localized placeholder as
 * its notes.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.temporal.Temporal.DateTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeUtils
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.strings.R
import com.misano.feature.timeline.day.DayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveSingleMedicationsUseCase(
    private val timelineUtils: TimelineUtils,
    private val timeUtils: TimeUtils,
    private val stringsWrapper: StringsWrapper,
) {
    suspend operator fun invoke(
        start: DateTime,
        end: DateTime,
        activeUserId: String
    ): Flow<List<DayEvent.AsNeededMedication>> {
        return timelineUtils.observeEvent(
            start = start,
            end = end,
            activeUserId = activeUserId,
            modelClass = SingleDoseMedicationEvent::class,
            eventAtField = SingleDoseMedicationEvent.EVENT_AT,
        ) { ev ->
            DayEvent.AsNeededMedication(
                id = ev.id,
                timeStamp = ev.eventAt,
                time = timeUtils.formatToUserTime(ev.eventAt),
                medication = ev.compound,
                isEmergency = ev.emergency,
                notes = ev.userNotes
            ).let { med ->
                // With neither medication nor notes, show a placeholder note instead
                if (med.medication.isNullOrBlank()) {
                    // Blank counts as empty here, so notes made only of whitespace also get the
                    // placeholder.
                    if (med.notes.isNullOrBlank()) {
                        // Only notes change in the copy. For medication null and notes "", the
                        // entry keeps medication null and gets the placeholder text as its notes.
                        med.copy(
                            notes = stringsWrapper.stringFor(
                                R.string.timeline_event_as_needed_medication_empty
                            )
                        )
                    } else {
                        med
                    }
                } else {
                    med
                }
            }
        }
    }
}
