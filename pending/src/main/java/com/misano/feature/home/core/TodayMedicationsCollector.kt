package com.misano.feature.home.core

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.core.ext.localDateTimeFormatter
import com.misano.library.datasource.medication.plannedmedications.PlannedMedication
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZonedDateTime
import java.util.TreeMap

internal class TodayMedicationsCollector(
    private val downstream: FlowCollector<TodayMedications>,
    private val dependencies: HomeMedicationSources
) : FlowCollector<Map<ZonedDateTime, List<PlannedMedication>>> {

    override suspend fun emit(value: Map<ZonedDateTime, List<PlannedMedication>>) {

        // TreeMap orders the time slots by their ZonedDateTime natural order, so the chart entries
        // come out chronologically whatever order the source map had.
        val sortedMedications = TreeMap(value)

        val mapped = sortedMedications.mapNotNull { (key, list) ->
            val approvedMeds = list.filter { it.intake == null }
            // Time slots without any pending medication are skipped
            val compound = if (approvedMeds.isEmpty()) null else ChartValue(
                dependencies.extensions.formatTemporal(key),
                approvedMeds.joinToString(" | ", transform = CompoundNameSelector),
                g0_2.i(approvedMeds.map { it.medication.id }),
                g0_2.i(approvedMeds.map { it.plan }),
                key.format(localDateTimeFormatter),
                key
            )

            compound
        }
        // The second value is true only when the source map has no slots at all; slots whose
        // medications all have an intake give an empty list with false.
        TodayMedications(
            g0_2.i(mapped),
            value.isEmpty()
        ).let {
            downstream.emit(it)
        }
    }
}
