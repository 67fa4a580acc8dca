/*
 * Turns each map of dates to daily taken and planned counts into a WeeklyMedications for the
 * downstream collector, with one MedicationDay and weekday label per entry.
 */
package com.misano.feature.home.core

import com.misano.feature.home.core.WeekdayFormats.weekdayFormatter
import kotlinx.collections.immutable.toImmutableList
import com.misano.epsy.core.ui.designsystem.cards.MedicationDay
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedications
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class WeeklyMedicationsCollector(
    private val downstream: FlowCollector<WeeklyMedications>,
    private val useCase: WeeklyMedicationsUseCase,
    private val date: LocalDate,
) : FlowCollector<Map<LocalDate, DailyPlannedMedications>> {

    /**
     * With an empty map, seven placeholder days starting at date are emitted, each with zero taken
     * and zero planned; for example, a Monday start gives Monday through Sunday.
     */
    override suspend fun emit(value: Map<LocalDate, DailyPlannedMedications>) = if (value.isEmpty()) {
        (0L..6L).map {
            date.plusDays(it)
        }.map {
            MedicationDay(
                0,
                0,
                it.format(weekdayFormatter),
                it
            )
        }.let {
            downstream.emit(
                WeeklyMedications(
                    it.toImmutableList()
                )
            )
        }
    } else {
        // Days follow the map's iteration order, and only dates present in the map appear; absent
        // days are not filled in.
        value.map { (date, dailyPlannedMedications) ->
            MedicationDay(
                dailyPlannedMedications.taken,
                dailyPlannedMedications.planned,
                date.format(weekdayFormatter),
                date
            )
        }.let {
            downstream.emit(
                WeeklyMedications(
                    it.toImmutableList()
                )
            )
        }
    }
}
