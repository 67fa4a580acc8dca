/*
 * Builds a flow of the last seven days' medication counts by observing the repository and mapping
 * each emission through WeeklyMedicationsCollector.
 */
package com.misano.feature.home.core

import com.misano.core.ext.TimeFormatter
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class WeeklyMedicationsUseCase(
    private val repository: DailyPlannedMedicationsRepository,
    timeFormatter: TimeFormatter
) {

    public suspend operator fun invoke(
    ): Flow<WeeklyMedications> {
        val now = TimeFormatter.today()
        // Going six days back means the collector's seven placeholder days, which start at
        // weekAgo, end exactly on today.
        val weekAgo = now.minusDays(6)
        val source = repository.observeDailyPlannedMedications(weekAgo, now, true)
        return object : Flow<WeeklyMedications> {
            override suspend fun collect(collector: FlowCollector<WeeklyMedications>) {
                source.collect(WeeklyMedicationsCollector(collector, this@WeeklyMedicationsUseCase, weekAgo))
            }
        }
    }

}
