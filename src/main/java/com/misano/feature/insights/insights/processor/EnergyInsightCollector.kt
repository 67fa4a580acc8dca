/*
 * Adapts totals-chart states for energy. Each state goes downstream with its chart data untouched,
 * tagged as energy, and with a total line built from the average of the entries that have a
 * nonzero value.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.coroutines.flow.FlowCollector

internal class EnergyInsightCollector(
    private val downstream:FlowCollector<HealthTotalsGraphState>,
    private val processor: HealthDataProcessor

) : FlowCollector<TotalsGraphState> {
    override suspend fun emit(value: TotalsGraphState) {
        downstream.emit(value.run {
            // Zero entries are left out of the average, so 0, 300 and 500 give 400 rather than
            // about 267.
            val average = processor.averageNonZero(chartData)
            HealthTotalsGraphState(
                timePeriodDisplay = timePeriodDisplay,
                canViewFuture = canViewFuture,
                chartTypeSelector = chartTypeSelector,
                // quantity string resource, formatted with the average
                totalDisplay = processor.resources.getQuantityString(R.plurals.insights_health_energy_average, average, average),
                chartData = chartData,
                healthDataType = HealthDataType.Energy
            )
        })
    }

}
