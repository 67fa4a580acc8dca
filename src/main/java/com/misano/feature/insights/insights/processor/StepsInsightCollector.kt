/*
 * Adapts totals-chart states for steps. Each state goes downstream with its chart data unchanged,
 * tagged as steps, and with a total line from the average of the nonzero entries.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.coroutines.flow.FlowCollector

internal class StepsInsightCollector(
    private val downstream:FlowCollector<HealthTotalsGraphState>,
    private val processor: HealthDataProcessor
    ) : FlowCollector<TotalsGraphState> {
    override suspend fun emit(value: TotalsGraphState) {
        downstream.emit(value.run {
            // Days with no steps are skipped, so 0, 4000 and 6000 average to 5000 rather than
            // about 3333, and a chart with no steps at all gives 0.
            val average = processor.averageNonZero(chartData)
            HealthTotalsGraphState(
                timePeriodDisplay = timePeriodDisplay,
                canViewFuture = canViewFuture,
                chartTypeSelector = chartTypeSelector,
                // quantity string resource, formatted with the average
                totalDisplay = processor.resources.getQuantityString(R.plurals.insights_health_steps_average, average, average),
                chartData = chartData,
                healthDataType = HealthDataType.Steps
            )
        })
    }

}
