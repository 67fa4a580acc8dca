package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.atEndOfDay
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class PlannedMedicationsRepository(
    val dataStore: AmplifyDataStore,
    val clock: TimeFormatter
) {

    /**
     * Emits the active user's events with eventAt between start and end, skipping an emission
     * equal to the previous one.
     */
    suspend fun medicationEventsFlow(start: Temporal.DateTime, end: Temporal.DateTime, activeUserId: String): Flow<Collection<MedicationEvent>> {
        return dataStore.observeQuery(
            MedicationEvent::class,
            ObserveQueryOptions(MedicationEvent.EVENT_AT.between(start, end), null)
        ).filterByActiveUser(activeUserId).distinctUntilChanged()
    }

    suspend fun observePlannedMedicationsForDay(date: LocalDate, activeUserId: String): Flow<Map<ZonedDateTime, List<PlannedMedication>>> {
        // Day bounds are taken in the system zone, so which events fall on the date follows the
        // device's time zone.
        val start = date.atStartOfDay(TimeFormatter.systemZone()).toTemporalDateTime()
        val end = date.atEndOfDay(TimeFormatter.systemZone()).toTemporalDateTime()

        // Emits nothing until both flows have emitted once, then recomputes the list whenever
        // either one emits.
        return combine(
            medicationEventsFlow(start, end, activeUserId),
            plannedMedicationsFlow(start, date, activeUserId),
        ) { events, planned ->
            planned
                .plan()
                .linkWithEvents(events)
                .cleanUp(LocalDateTime.now(), LocalDateTime.MAX)
        }
    }

    /**
     * Only start is used, so a medication archived later on the same day still appears for that
     * day.
     */
    suspend fun plannedMedicationsFlow(start: Temporal.DateTime, date: LocalDate, activeUserId: String): Flow<List<PlannedMedication>> {
        // Medications that are not archived, or archived only after the start of the day
        return dataStore.observeQuery(
            Medication::class,
            ObserveQueryOptions(Medication.ARCHIVED_AT.eq(null).or(Medication.ARCHIVED_AT.gt(start)), null)
        )
            .filterByActiveUser(activeUserId)
            .distinctUntilChanged()
            .let { medications ->
                // A fresh collector for the day wraps each downstream collector.
                object : Flow<List<PlannedMedication>> {
                    override suspend fun collect(collector: FlowCollector<List<PlannedMedication>>) {
                        medications.collect(
                            PlannedMedicationsForDayCollector(collector, date, this@PlannedMedicationsRepository)
                        )
                    }
                }
            }
    }
}

/** Groups the planned intakes of a day by their time slot. */
fun List<PlannedMedication>.plan(): Map<ZonedDateTime, List<PlannedMedication>> =
    groupBy { it.zonedDateTime }

/**
 * Gives every planned intake the event logged for its medication and scheduled time, if any.
 */
fun Map<ZonedDateTime, List<PlannedMedication>>.linkWithEvents(
    events: Collection<MedicationEvent>
): Map<ZonedDateTime, List<PlannedMedication>> =
    mapValues { (_, planned) ->
        planned.map { plannedMedication ->
            plannedMedication.copy(
                medicationEvent = events.firstOrNull { event ->
                    event.medicationId == plannedMedication.medication.id &&
                        event.scheduledTimeId == plannedMedication.timeId
                }
            )
        }
    }

/**
 * Drops the slots between [from] and [to] whose intakes all have an event already, so a slot
 * logged ahead of its time is gone; earlier slots stay as they are.
 */
fun Map<ZonedDateTime, List<PlannedMedication>>.cleanUp(
    from: LocalDateTime,
    to: LocalDateTime
): Map<ZonedDateTime, List<PlannedMedication>> =
    filterNot { (slot, planned) ->
        val time = slot.toLocalDateTime()
        !time.isBefore(from) && !time.isAfter(to) && planned.all { it.medicationEvent != null }
    }
