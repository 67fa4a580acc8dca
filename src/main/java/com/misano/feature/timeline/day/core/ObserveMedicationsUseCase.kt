/*
 * Combines the planned medications for a day, grouped by scheduled time, with the medication
 * reminder preference. Whenever either source emits, it rebuilds the list of medication events
 * from the latest values. When the preference is on, each scheduled time becomes zero or more
 * events; otherwise the list is empty.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.library.datasource.medication.plannedmedications.PlannedMedication
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine

/**
 * Observes medication reminders when medication reminders are enabled in preferences
 */

internal class ObserveMedicationsUseCase(
    private val medicationRepository: PlannedMedicationsRepository,
    private val dateFormatter: TimeFormatter,
    private val timelineConfig: TimelinePreferences,
) {
    suspend operator fun invoke(date: LocalDate, userId: String) =
        combine(
            medicationRepository.observePlannedMedicationsForDay(date, userId),
            timelineConfig.medRemindersFlow
        ) { reminders, medEnabled ->

            buildList<DayEvent> {
                // Only a value of exactly true adds events; any other preference value leaves the
                // emitted list empty.
                if (medEnabled == true) {
                    addAll(reminders.asUpcomingOverdueMeds())
                }
            }
        }

    /**
     * One medication event per planned time that still has doses without a log: upcoming when the
     * time is still ahead, not logged once it has passed; and one per logged time and answer of the
     * doses logged, taken (on time, early or late to the minute) or not taken.
     */
    private fun Map<ZonedDateTime, List<PlannedMedication>>.asUpcomingOverdueMeds(): List<DayEvent> {
        // The current time is read once per emission, so every scheduled time is compared with the
        // same instant and the upcoming or not-logged state only changes when a source emits
        // again.
        val now = dateFormatter.now()
        return flatMap { (time, planned) ->
            val formattedTime = dateFormatter.formatTemporal(time)
            // Logged doses are grouped by their logged time and answer, so doses logged together
            // with the same answer share one event.
            val logged = planned.filter { it.medicationEvent != null }
                .groupBy { it.medicationEvent!!.eventAt to it.medicationEvent!!.userResponse }
                .map { (key, doses) ->
                    val late = key.first.toDate().time / 60_000 - time.toInstant().toEpochMilli() / 60_000
                    // The event id comes from the first dose in the group, while medEventsIds
                    // keeps the ids of all doses in it.
                    DayEvent.MedicationEvent(
                        id = doses.first().medicationEvent!!.id,
                        timeStamp = key.first,
                        time = dateFormatter.formatTime(key.first),
                        type = when {
                            // Any answer other than taken counts as not taken, whatever the
                            // timing.
                            key.second != MedicationEventUserResponseEnum.MEDICATION_TAKEN -> MedicationEventType.NOT_TAKEN
                            // Lateness is compared in whole epoch minutes: for a dose due at
                            // 08:00, a log at 08:00:45 gives 0 and counts as on time, a log at
                            // 08:01:10 gives 1 and counts as late, and a log at 07:59 gives -1 and
                            // counts as early.
                            late > 0 -> MedicationEventType.TAKEN_LATE
                            late < 0 -> MedicationEventType.TAKEN_EARLY
                            else -> MedicationEventType.TAKEN_ON_TIME
                        },
                        due = formattedTime,
                        medAndDose = doses.map { listOfNotNull(it.medication.compound, it.medication.dosage).joinToString(" ") }
                            .toImmutableList(),
                        medAndTimeIds = doses.map { it.medication.id to it.timeId }.toImmutableList(),
                        medEventsIds = doses.map { it.medicationEvent!!.id }.toImmutableList(),
                    )
                }
            // Doses at this time without any logged event are open.
            val open = planned.filter { it.medicationEvent == null }
            // Without open doses, only the logged groups are returned for this time.
            if (open.isEmpty()) return@flatMap logged
            // All open doses at one time form a single event whose id is the time's string and
            // which has no event ids. A time equal to now counts as not logged, because only a
            // time after now is upcoming.
            logged + DayEvent.MedicationEvent(
                id = time.toString(),
                timeStamp = time.toTemporalDateTime(),
                time = formattedTime,
                type = if (time.isAfter(now)) MedicationEventType.UPCOMING else MedicationEventType.NOT_LOGGED,
                due = formattedTime,
                medAndDose = open.map { listOfNotNull(it.medication.compound, it.medication.dosage).joinToString(" ") }
                    .toImmutableList(),
                medAndTimeIds = open.map { it.medication.id to it.timeId }.toImmutableList(),
                medEventsIds = persistentListOf(),
            )
        }
    }
}
