package com.misano.feature.timeline.day.core

import com.misano.core.ext.TimeFormatter
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import java.time.LocalDate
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

            buildList {
                // When reminders are disabled, an empty list is still emitted, so the list shown
                // downstream is cleared.
                if (medEnabled) {
                    addAll(reminders.asUpcomingOverdueMeds())
                }
            }
        }
}
