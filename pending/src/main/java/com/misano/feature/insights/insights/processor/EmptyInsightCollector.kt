package com.misano.feature.insights.insights.processor

import aws.sdk.kotlin.services.s3.serde.g0_2
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.coroutines.flow.FlowCollector

class EmptyInsightCollector(
    private val downstream:FlowCollector<HealthTotalsGraphState>,
    private val processor: HealthDataProcessor
    ) : FlowCollector<TotalsGraphState> {
    override suspend fun emit(value: TotalsGraphState) {
        downstream.emit(value.run {
            // Every key is kept and every value is set to zero, so the chart keeps its days and
            // draws no bars. dataType is null because no source applies.
            HealthTotalsGraphState(
                timePeriodDisplay = timePeriodDisplay,
                canViewFuture = canViewFuture,
                selectedChart = chartTypeSelector,
                chartData = when (chartData) {
                    is WeekChartData -> WeekChartData(g0_2.j(chartData.data.mapValues { 0f }))
                    is MonthChartData -> MonthChartData(g0_2.j(chartData.data.mapValues { 0f }))
                    is YearChartData -> YearChartData(g0_2.j(chartData.data.mapValues { 0f }))
                },
                AverageText = processor.resources.getString(2132017965),
                dataType = null
            )
        })
    }

}
