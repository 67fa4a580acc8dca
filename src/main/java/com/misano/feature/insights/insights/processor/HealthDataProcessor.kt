/*
 * Gathers the data sources and sub-processors that the health insights page is built from, and
 * turns permission changes into screen actions. subscribe restarts its work on each new permission
 * state. processReportCard picks a single report card flow by the first granted data type.
 * averageNonZero and minutesToHours are shared helpers that the steps, energy and sleep collectors
 * call through their processor reference, and those collectors also read resources from here for
 * their text.
 */
package com.misano.feature.insights.insights.processor

import chartdata.ChartData
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.core.InsightsMarker
import com.misano.feature.insights.insights.core.permissionState
import com.misano.feature.insights.insights.core.HealthDataTypeProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.HealthDataReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.MenstruationReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardDayCounter
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ThirtyDayReportCardBuilder
import com.misano.feature.insights.insights.ui.HealthReportCardState
import com.misano.feature.insights.insights.ui.InsightsScreenAction
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlin.math.roundToInt
import resources.ResourceProvider

internal class HealthDataProcessor(
    private val repository: HealthDataHolder,
    private val healthStore: LastEventUseCase,
    private val queryRepository: LastThirtyDaysUseCase,
    internal val preferences: HealthDataTypeProvider,
    internal val summaryProcessor: TotalsGraphProcessor,
    internal val reportCardSeizureProcessor: ThirtyDayReportCardBuilder,
    internal val reportCardTotalsProcessor: ReportCardDayCounter,
    internal val reportCardAverageProcessor: MenstruationReportCardProcessor,
    internal val clock: MenstruationLinesCardProcessor,
    internal val reportProcessor: HealthDataReportProcessor,
    val resources: ResourceProvider
) {

    /**
     * The health data page: its totals chart, report card and cycle lines for the granted Health
     * Connect types, again whenever the permissions change; the empty state without any.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun subscribe(): Flow<InsightsScreenAction> = repository.permissionState.transformLatest<InsightsMarker, InsightsScreenAction> { permissionState ->
        with(SubscribeFlatMap(this@HealthDataProcessor)) { invoke(permissionState) }
    }


    /**
     * Averages only the nonzero chart values and rounds the result to the nearest Int. The when
     * needs no else, so these three chart types cover every ChartData, and each branch does the
     * same work on its own map. Example: 0, 300 and 500 sum to 800 over two nonzero entries, which
     * gives 400. An empty or all-zero chart divides 0 by 1 and gives 0.
     */
    fun averageNonZero(chartData: ChartData) : Int{
        return when(chartData) {
            is WeekChartData -> {
                val total = chartData.data.values.sum()
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                (total / nonZeroCount).roundToInt()
            }
            is MonthChartData -> {
                val total = chartData.data.values.sum()
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                (total / nonZeroCount).roundToInt()
            }
            is YearChartData-> {
                val total = chartData.data.values.sum()
                val nonZeroCount = chartData.data.values.count { it != 0f }.coerceAtLeast(1) // Prevent division by zero
                (total / nonZeroCount).roundToInt()
            }
        }
     }
    /**
     * The first matching permission wins, checked in this order: sleep, steps, energy, then
     * menstruation.
     */
    suspend fun processReportCard(permission: HasPermission) : Flow<HealthReportCardState>{
        // Sleep is checked first, so a user who granted both sleep and steps only sees the sleep
        // card. The two flows are combined: once both have emitted, a new card is built whenever
        // either the last event or the thirty-day list emits.
        if (permission.permissions.contains(SleepEvent::class)) {
            // The last night's sleep and the average night of the last thirty days
            return healthStore(SleepEvent::class).combine(queryRepository(SleepEvent::class)){ sleepEvent, lastThirtyDaysEvents ->
                ReportCardStateLambda(this)(sleepEvent as SleepEvent?, lastThirtyDaysEvents)
            }
        }
        // report card flows for the last thirty days: 0 = steps, 1 = energy
        if(permission.permissions.contains(StepsEvent::class)){
            // The suppression covers casting MappingFlow to a flow of report card states, which
            // the compiler cannot check.
            @Suppress("UNCHECKED_CAST")
            return MappingFlow(queryRepository(StepsEvent::class), this, 0) as Flow<HealthReportCardState>
        }
        if(permission.permissions.contains(EnergyEvent::class)){
            @Suppress("UNCHECKED_CAST")
            return MappingFlow(queryRepository(EnergyEvent::class), this, 1) as Flow<HealthReportCardState>
        }
        // As with sleep, once both flows have emitted, the card is rebuilt on every emission of
        // either one.
        if(permission.permissions.contains(MenstruationPeriod::class)){
            // The last period, and the seizures of the last thirty days by their place in the cycle
            return healthStore(MenstruationPeriod::class).combine(queryRepository(SeizureEvent::class)){ period, seizures ->
                MenstruationReportCardLambda(this)(period as MenstruationPeriod?, seizures)
            }
        }
        // empty report card
        return flowOf(HealthReportCardState(
            lastEventTitle = "",
            lastEvent = "",
            dataString = ""
        ))
    }


    /**
     * Divides every value by 60 and keeps its key, so 90 minutes becomes 1.5 hours and 0 stays 0.
     * The keys come from a map, so toMap sees no duplicates and keeps their order.
     */
    fun <K> minutesToHours(data: ImmutableMap<K, Float>): ImmutableMap<K, Float> {
        return data.map { it.key to (it.value.toFloat()/60) }.toMap().toImmutableMap()
    }
}
