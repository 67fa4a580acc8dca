/*
 * Maps each permission state to a stream of insight screen actions. Without HasPermission it emits
 * only EmptyInsightState. With HasPermission, the totals graph and the report card each follow the
 * default health type preference, and the lines graph comes from the processor's clock. The three
 * results are merged into PopulatedLinesState.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.InsightsMarker
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import com.misano.feature.insights.insights.ui.InsightsScreenAction
import com.misano.feature.insights.insights.ui.HealthReportCardState
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import health.events.EnergyEvent
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

internal class SubscribeFlatMap(
    private val processor: HealthDataProcessor
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun FlowCollector<InsightsScreenAction>.invoke(permissionState: InsightsMarker) {
        Timber.v("HealthProcessor new permission state [$permissionState]")
        when (permissionState) {
            is HasPermission -> {
                check(permissionState is HasPermission)
                // transformLatest cancels the running totals collection when a new type arrives,
                // so only the newest preference feeds the graph.
                @Suppress("UNCHECKED_CAST")
                val totalsGraph = (processor.preferences.defaultHealthDataTypeFlow() as Flow<HealthDataType>)
                    .transformLatest<HealthDataType, HealthTotalsGraphState> { type ->
                        with(ProcessTotalsGraphFlatMap(processor, permissionState)) {
                            invoke(type)
                        }
                    }

                // The report card of the chosen type where it is granted, else of the first granted.
                @Suppress("UNCHECKED_CAST")
                val reportCard = (processor.preferences.defaultHealthDataTypeFlow() as Flow<HealthDataType>)
                    .transformLatest<HealthDataType, HealthReportCardState> { type ->
                        val chosen = mapOf(HealthDataType.Sleep to SleepEvent::class, HealthDataType.Steps to StepsEvent::class, HealthDataType.Energy to EnergyEvent::class).getValue(type)
                        // getValue throws for any type other than Sleep, Steps or Energy. If the
                        // chosen type is granted, the permission set is narrowed to that type
                        // alone.
                        emitAll(processor.processReportCard(if (chosen in permissionState.permissions) HasPermission(setOf(chosen)) else permissionState))
                    }
                val linesGraph = processor.clock(permissionState)

                // combine waits until all three flows have emitted once, then emits again whenever
                // any of them emits a new value.
                val combined = combine(totalsGraph, reportCard, linesGraph) { totals, state, lines ->
                    Timber.v("HealthProcessor building HealthState")
                    PopulatedLinesState(totals, state, lines)
                }

                emitAll(combined)
            }

            else -> {
                Timber.v("HealthProcessor missing required permissions, emitting empty state")
                emitAll(flowOf(EmptyInsightState))
            }
        }
    }
}
