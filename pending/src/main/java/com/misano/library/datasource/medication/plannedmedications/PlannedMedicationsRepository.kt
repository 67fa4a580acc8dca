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
import com.misano.feature.home.core.HomeFlowAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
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

    suspend fun observePlannedMedicationsForDay(date: LocalDate, activeUserId: String): Flow<List<MedicationRecord>> {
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
    suspend fun plannedMedicationsFlow(start: Temporal.DateTime, date: LocalDate, activeUserId: String): HomeFlowAdapter {
        // Medications that are not archived, or archived only after the start of the day
        return dataStore.observeQuery(
            Medication::class,
            ObserveQueryOptions(Medication.ARCHIVED_AT.eq(null).or(Medication.ARCHIVED_AT.gt(start)), null)
        )
            .filterByActiveUser(activeUserId)
            .distinctUntilChanged()
            .let { HomeFlowAdapter(it, date, this) }
    }
}
