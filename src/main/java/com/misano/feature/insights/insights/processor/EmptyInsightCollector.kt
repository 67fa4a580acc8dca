/*
 * Turns each incoming totals-chart state into the health page's no-data state and passes it to the
 * downstream collector. The period text, the future-navigation flag and the chart-type selector
 * carry over unchanged. Every chart value becomes zero under its original key, so the chart keeps
 * its days or months but draws no bars. The total line is the no-data string and no health type is
 * set.
 */
package com.misano.feature.insights.insights.processor

import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyInsightCollector(
    private val downstream:FlowCollector<HealthTotalsGraphState>,
    private val processor: HealthDataProcessor
    ) : FlowCollector<TotalsGraphState> {
    override suspend fun emit(value: TotalsGraphState) {
        downstream.emit(value.run {
            HealthTotalsGraphState(
                timePeriodDisplay = timePeriodDisplay,
                canViewFuture = canViewFuture,
                chartTypeSelector = chartTypeSelector,
                chartData = when (chartData) {
                    is WeekChartData -> WeekChartData(chartData.data.mapValues { 0f }.toImmutableMap())
                    is MonthChartData -> MonthChartData(chartData.data.mapValues { 0f }.toImmutableMap())
                    is YearChartData -> YearChartData(chartData.data.mapValues { 0f }.toImmutableMap())
                },
                totalDisplay = processor.resources.getString(R.string.insights_health_no_data),
                healthDataType = null
            )
        })
    }

}
