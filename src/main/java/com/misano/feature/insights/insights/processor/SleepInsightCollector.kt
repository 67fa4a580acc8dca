/*
 * Adapts totals-chart states for sleep. The chart values are converted from minutes to hours for
 * drawing, and the total line shows the nonzero average as hours plus remaining minutes. Each
 * state goes downstream tagged as sleep, with its other fields unchanged.
 */
package com.misano.feature.insights.insights.processor

import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.coroutines.flow.FlowCollector

internal class SleepInsightCollector(
    private val downstream:FlowCollector<HealthTotalsGraphState>,
    private val processor: HealthDataProcessor
    ) : FlowCollector<TotalsGraphState> {
    override suspend fun emit(value: TotalsGraphState) {
        downstream.emit(value.run {
            // Only the drawn values are converted. The average below still reads the original
            // minute data, not updatedChartData.
            val updatedChartData = when (chartData) {
                is WeekChartData -> WeekChartData(processor.minutesToHours(chartData.data))
                is MonthChartData -> MonthChartData(processor.minutesToHours(chartData.data))
                is YearChartData -> YearChartData(processor.minutesToHours(chartData.data))
            }
            // average in minutes, shown as hours and remaining minutes
            val average = processor.averageNonZero(chartData)
            // For an average of 450 minutes the string receives 7 and 30, while 450 itself picks
            // the plural form.
            return@run HealthTotalsGraphState(
                timePeriodDisplay = timePeriodDisplay,
                canViewFuture = canViewFuture,
                chartTypeSelector = chartTypeSelector,
                totalDisplay = processor.resources.getQuantityString(
                    R.plurals.insights_health_sleep_average,
                    average,
                    average / 60, average % 60),
                chartData = updatedChartData,
                healthDataType = HealthDataType.Sleep
            )
        })
    }

}
