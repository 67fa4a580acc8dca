package com.misano.feature.timeline.day.core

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
    /**
     * combine waits until both flows have emitted once. After that, a change in either flow emits
     * again.
     */
    suspend operator fun invoke(date: LocalDate, userId: String) =
        combine(
            medicationRepository.observePlannedMedicationsForDay(date, userId),
            timelineConfig.medRemindersFlow
        ) { reminders, medEnabled ->

            buildList<DayEvent> {
                // When reminders are disabled, an empty list is still emitted, so the list shown
                // downstream is cleared.
                if (medEnabled == true) {
                    addAll(reminders.asUpcomingOverdueMeds())
                }
            }
        }

    /**
     * One medication event per planned time that still has doses without a log: upcoming when the
     * time is still ahead, not logged once it has passed.
     */
    private fun Map<ZonedDateTime, List<PlannedMedication>>.asUpcomingOverdueMeds(): List<DayEvent> {
        val now = dateFormatter.now()
        return mapNotNull { (time, planned) ->
            val open = planned.filter { it.medicationEvent == null }
            if (open.isEmpty()) return@mapNotNull null
            val formattedTime = dateFormatter.formatTemporal(time)
            DayEvent.MedicationEvent(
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
