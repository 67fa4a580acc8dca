/*
 * Converts each map of slot times to planned medications into a MedicationsToday for the
 * downstream collector. In each slot it keeps only the medications with no medication event and
 * merges them into one MedToday.
 */
package com.misano.feature.home.core

import kotlinx.collections.immutable.toImmutableList
import com.misano.core.ext.localDateTimeFormatter
import com.misano.library.datasource.medication.plannedmedications.PlannedMedication
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZonedDateTime
import java.util.TreeMap

internal class TodayMedicationsCollector(
    private val downstream: FlowCollector<MedicationsToday>,
    private val dependencies: HomeMedicationSources
) : FlowCollector<Map<ZonedDateTime, List<PlannedMedication>>> {

    override suspend fun emit(value: Map<ZonedDateTime, List<PlannedMedication>>) {

        // The TreeMap orders the slots by ZonedDateTime, earliest first, so the emitted list comes
        // out in time order.
        val sortedMedications = TreeMap(value)

        val mapped = sortedMedications.mapNotNull { (key, list) ->
            val approvedMeds = list.filter { it.medicationEvent == null }
            // Time slots without any pending medication are skipped
            val compound = if (approvedMeds.isEmpty()) null else MedToday(
                dependencies.timeFormatter.formatTemporal(key),
                approvedMeds.joinToString(" | ", transform = CompoundNameSelector),
                approvedMeds.map { it.medication.id }.toImmutableList(),
                approvedMeds.map { it.timeId }.toImmutableList(),
                key.format(localDateTimeFormatter),
                key
            )

            compound
        }
        // The flag is true only when the input map is empty; a map whose slots were all skipped
        // still gives false.
        MedicationsToday(
            mapped.toImmutableList(),
            value.isEmpty()
        ).let {
            downstream.emit(it)
        }
    }
}
