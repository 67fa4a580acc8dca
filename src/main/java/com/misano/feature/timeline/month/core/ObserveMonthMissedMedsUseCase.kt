/*
 * Streams per-day missed-dose counts for a date range from the planned-medications repository.
 * Each emission is recomputed as planned minus taken, with zero or negative days dropped.
 */
package com.misano.feature.timeline.month.core

import kotlinx.collections.immutable.toPersistentMap
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.map

internal class ObserveMonthMissedMedsUseCase(
    private val repository: DailyPlannedMedicationsRepository,
) {
    /**
     * includeUntracked = false asks the repository to leave out untracked medications. For each
     * emitted map, a day with planned 4 and taken 1 becomes MonthDayEvent(3, MISSED_MED).
     */
    suspend operator fun invoke(
        start: LocalDate,
        end: LocalDate,
    ) = repository
        .observeDailyPlannedMedications(start, end, includeUntracked = false)
        .map { plannedMedications ->
            plannedMedications.mapValues { it.value.planned - it.value.taken }
                .filter { it.value > 0 }
                .mapValues { MonthDayEvent(it.value, MonthDayEventType.MISSED_MED) }
                .toPersistentMap()
        }
}
