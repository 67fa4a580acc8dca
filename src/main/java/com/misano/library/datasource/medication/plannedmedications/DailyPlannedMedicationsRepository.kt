/*
 * Builds a live per-day summary of planned versus taken medication doses over a date range, for
 * whichever user the caregiver access checker reports as active. observeDailyPlannedMedications
 * turns the dates into a range from the start of the first day to the end of the last day in the
 * system zone. For each active user id it combines two DataStore queries: planned counts from
 * Medication records, worked out by PlannedMedicationCountCollector, and taken counts from
 * MedicationEvent records. The days of the result come from the planned map, so taken counts on
 * days missing from it are dropped.
 */
package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.atEndOfDay
import com.misano.core.ext.toTemporalDateTime
import com.misano.core.ext.asZonedDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class DailyPlannedMedicationsRepository(
    private val timeFormatter: TimeFormatter,
    private val dataStore: AmplifyDataStore,
    private val caregiverRepository: CaregiverAccessChecker
) {
    /**
     * Only MEDICATION_TAKEN events with eventAt between startTime and endTime count. They are
     * keyed by the local date of eventAt, so a day with no such events has no key. The live query
     * takes the range alone: DataStore adds each changed item's id to an AND group in place, so
     * with the answer in the query, events changed later would drop out.
     */
    suspend fun medicationEventsFlow(
        startTime: Temporal.DateTime,
        endTime: Temporal.DateTime,
        userId: String
    ) = dataStore.observeQuery(
        MedicationEvent::class,
        ObserveQueryOptions().matches(
            MedicationEvent.EVENT_AT.between(
                startTime,
                endTime
            )
        )
    )
        .filterByActiveUser(userId)
        .distinctUntilChanged()
        .map { events ->
            events.filter { it.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN }.groupingBy { it.eventAt.asZonedDateTime().toLocalDate() }.eachCount()
        }

    /**
     * Observes the medications that are not archived or were archived after [startTime], and
     * counts their planned intakes for every day from [firstDate] to [secondDate].
     */
    suspend fun plannedMedicationsFlow(
        firstDate: LocalDate,
        secondDate: LocalDate,
        startTime: Temporal.DateTime,
        userId: String,
        countUntil: ZonedDateTime
    ): Flow<Map<LocalDate, Int>> = ChronoUnit.DAYS
        .between(firstDate, secondDate)
        .let { 0L..it }
        .map { firstDate.plusDays(it) }
        .let { days ->
            val medications = dataStore.observeQuery(
                Medication::class,
                ObserveQueryOptions().matches(
                    Medication.ARCHIVED_AT.eq(null as Temporal.DateTime?)
                        .or(Medication.ARCHIVED_AT.gt(startTime))
                )
            )
                .filterByActiveUser(userId)
                .distinctUntilChanged()
            // days holds every date from firstDate to secondDate inclusive: Jan 1 to Jan 3 gives
            // between = 2, offsets 0..2 and three dates, while a secondDate before firstDate gives
            // an empty list. This Flow passes each medication list from the query to
            // PlannedMedicationCountCollector, which emits one day-to-count map per list.
            object : Flow<Map<LocalDate, Int>> {
                override suspend fun collect(collector: FlowCollector<Map<LocalDate, Int>>) {
                    medications.collect(
                        PlannedMedicationCountCollector(
                            collector,
                            this@DailyPlannedMedicationsRepository,
                            days,
                            countUntil
                        )
                    )
                }
            }
        }

    /**
     * Each value maps a day to DailyPlannedMedications(taken, planned), with taken set to 0 when a
     * day has no MEDICATION_TAKEN events. combine emits only once both queries have emitted, and
     * again whenever either of them emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeDailyPlannedMedications(
        firstDate: LocalDate,
        secondDate: LocalDate,
        includeUntracked: Boolean
    ) =
        firstDate.atStartOfDay(timeFormatter.systemZone())
            .toTemporalDateTime().let { startTime ->
            secondDate.atEndOfDay(timeFormatter.systemZone()).toTemporalDateTime()
                .let { endTime ->
                    val countUntil = if (includeUntracked) {
                        // When includeUntracked is set, unarchived medications count every dose up
                        // to the end of secondDate, including doses still to come.
                        secondDate.atEndOfDay(timeFormatter.systemZone())
                    } else {
                        // Otherwise only doses before this moment count. The moment is read once
                        // per call, so it does not move forward while the flow stays collected.
                        timeFormatter.now()
                    }
                    // flatMapLatest cancels the previous user's combined queries as soon as a new
                    // active user id arrives.
                    caregiverRepository.observeActiveUserId()
                        .flatMapLatest { userId ->
                            combine(
                                plannedMedicationsFlow(
                                    firstDate,
                                    secondDate,
                                    startTime,
                                    userId,
                                    countUntil
                                ),
                                medicationEventsFlow(startTime, endTime, userId)
                            ) { planned, taken ->
                                planned.mapValues { (day, count) ->
                                    DailyPlannedMedications(taken[day] ?: 0, count)
                                }
                            }
                        }
                }
        }
}
