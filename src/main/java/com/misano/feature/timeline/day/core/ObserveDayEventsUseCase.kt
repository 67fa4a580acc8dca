/*
 * Builds a live, time-sorted list of one calendar day's timeline events for the active user. The
 * day becomes a start and end window in the system time zone. Each active-user emission is mapped
 * to eight per-category flows: seven are queried with that window and medications with the day
 * itself. transformLatest drops the previous combination when the user changes, and the last step
 * appends an Empty marker to sparse lists.
 */
package com.misano.feature.timeline.day.core

import com.misano.core.ext.TimeUtils
import com.misano.feature.timeline.day.DayEvent
import com.misano.library.datasource.caregivers.ActiveUserRepository
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class ObserveDayEventsUseCase(
    private val activeUserRepository: ActiveUserRepository,
    private val observeAppointmentsUseCase: ObserveAppointmentsUseCase,
    private val observeAurasUseCase: ObserveAurasUseCase,
    private val observeJournalsUseCase: ObserveJournalsUseCase,
    private val observeMedicationsUseCase: ObserveMedicationsUseCase,
    private val observeSeizuresUseCase: ObserveSeizuresUseCase,
    private val observeSideEffectsUseCase: ObserveSideEffectsUseCase,
    private val observeSingleDeviceDosesUseCase: ObserveSingleDeviceDosesUseCase,
    private val observeSingleMedicationsUseCase: ObserveSingleMedicationsUseCase,
    private val timeUtils: TimeUtils,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(day: LocalDate): Flow<List<DayEvent>> {
        // The window ends at the next day's midnight rather than 24 hours after the start, so a
        // day with a clock change still ends at the following midnight.
        val startTime = timeUtils.temporalFrom(day.atStartOfDay(ZoneId.systemDefault()))
        val endTime = timeUtils.temporalFrom(day.plusDays(1).atStartOfDay(ZoneId.systemDefault()))
        // combine emits only after all eight flows have emitted once, then again on every update.
        // sortedBy is stable, so events with equal timestamps keep the order of the flow list.
        return activeUserRepository
            .activeUserId()
            .map { userId ->
                listOf(
                    observeAppointmentsUseCase(startTime, endTime, userId),
                    observeAurasUseCase(startTime, endTime, userId),
                    observeSeizuresUseCase(startTime, endTime, userId),
                    observeSingleMedicationsUseCase(startTime, endTime, userId),
                    observeSideEffectsUseCase(startTime, endTime, userId),
                    observeSingleDeviceDosesUseCase(startTime, endTime, userId),
                    observeJournalsUseCase(startTime, endTime, userId),
                ) + observeMedicationsUseCase(
                    day,
                    userId,
                )
            }
            .transformLatest { flows ->
                emitAll(
                    combine(flows) { value ->
                        value.toList()
                            .flatten()
                            .sortedBy { it.timeStamp }
                    }
                )
            }
            // Append the Empty marker when nothing but a medication reminder is present
            .map { value ->
                if (value.isEmpty()) {
                    // An empty list becomes just the Empty marker.
                    value + DayEvent.Empty
                } else if (value.size == 1 && value.contains(DayEvent.MedicationReminder)) {
                    // A list holding only a MedicationReminder becomes MedicationReminder followed
                    // by Empty.
                    value + DayEvent.Empty
                } else {
                    value
                }
            }

    }
}
