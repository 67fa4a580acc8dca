package com.misano.feature.insights.insights.processor

import androidx.work.impl.workers.b_2
import aws.sdk.kotlin.services.s3.serde.g0_2
import chartdata.ChartData
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import kotlinx.collections.immutable.ImmutableMap
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.core.HealthDataTypeProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.HealthDataReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.MenstruationReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardDayCounter
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ThirtyDayReportCardBuilder
import com.misano.feature.insights.insights.ui.HealthReportCardState
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.combine
import math.roundFloatToInt
import resources.ResourceProvider

 class HealthDataProcessor(
    private val repository: HealthDataHolder,
    private val healthStore: LastEventUseCase,
    private val queryRepository: LastThirtyDaysUseCase,
    private val preferences: HealthDataTypeProvider,
    private val summaryProcessor: TotalsGraphProcessor,
    private val reportCardSeizureProcessor: ThirtyDayReportCardBuilder,
    private val reportCardTotalsProcessor: ReportCardDayCounter,
    private val reportCardAverageProcessor: MenstruationReportCardProcessor,
    private val clock: MenstruationLinesCardProcessor,
    private val reportProcessor: HealthDataReportProcessor,
    val resources: ResourceProvider
) {


    /**
     * The average covers only non-zero entries and is rounded to an Int. For example, 0, 4000 and
     * 6000 give 10000 / 2 = 5000.
     */
    fun averageNonZero(chartData: ChartData) : Int{
        return when(chartData) {
            is WeekChartData -> {
                val total = chartData.data.values.sum()
                // With an all-zero or empty map the count becomes 1, so the result is 0.
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                roundFloatToInt(total / nonZeroCount)
            }
            is MonthChartData -> {
                val total = chartData.data.values.sum()
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                roundFloatToInt(total / nonZeroCount)
            }
            is YearChartData-> {
                val total = chartData.data.values.sum()
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                roundFloatToInt(total / nonZeroCount)
            }
        }
     }
    /**
     * The first matching permission wins, checked in this order: sleep, steps, energy, then
     * menstruation. The return type is Any, so callers must check what they get back.
     */
    suspend fun processReportCard(permission: HasPermission) : Any{
        if (permission.permissions.contains(SleepEvent::class)) {
            // Sleep produces a card with three blank strings; the flow values are ignored.
            return healthStore(SleepEvent::class).combine(queryRepository(SleepEvent::class)){ _, _ ->
                HealthReportCardState(
                    "", "", ""
                )
            }
        }
        // report card flows for the last thirty days: 0 = steps, 1 = energy
        if(permission.permissions.contains(StepsEvent::class)){
            return ReportCardFlow(queryRepository(StepsEvent::class), this, 0)
        }
        if(permission.permissions.contains(EnergyEvent::class)){
            return ReportCardFlow(queryRepository(EnergyEvent::class), this, 1)
        }
        if(permission.permissions.contains(MenstruationPeriod::class)){
            // The most and least fields are built from seizure events, not from the menstruation
            // data.
            return healthStore(MenstruationPeriod::class).combine(queryRepository(SeizureEvent::class)){ _, seizures ->
                HealthReportCardState(
                    last = "",
                    most = reportCardAverageProcessor(seizures),
                    least = reportCardTotalsProcessor(seizures)
                )
            }
        }
        // empty report card
        return b_2(HealthReportCardState(
            last = "",
            most = "",
            least = ""
        ), 11)
    }


    /**
     * Converts minutes to hours per key. For example, 90 becomes 1.5.
     */
    fun minutesToHours(data: ImmutableMap): ImmutableMap {
        return g0_2.j(data.map { it.key to (it.value.toFloat()/60) }.toMap())
    }
}
