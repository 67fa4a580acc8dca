package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.InsightsMarker
import com.misano.feature.insights.insights.ui.EmptyInsightsState
import com.misano.feature.insights.insights.ui.LinesState
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

internal class SubscribeFlatMap(
    private val processor: HealthDataProcessor
) {

    suspend fun FlowCollector<LinesState>.invoke(permissionState: InsightsMarker) {
        Timber.a.a("HealthProcessor new permission state [$permissionState]")
        when (permissionState) {
            is HasPermission -> {
                check(permissionState is HasPermission)
                // transformLatest drops the previous type's totals collection on each preference
                // change, so only the latest type's graph reaches combine.
                val totalsGraph = processor.preferences.healthDataTypes()
                    .transformLatest { type ->
                        with(ProcessTotalsGraphFlatMap(processor, permissionState)) {
                            invoke(type)
                        }
                    }

                val reportCard = processor.processReportCard(permissionState)
                val linesGraph = processor.clock.clockTicks(permissionState)

                // Nothing is emitted until all three flows have produced a value. After that, any
                // change re-emits using the latest of each.
                val combined = combine(totalsGraph, reportCard, linesGraph) { totals, state, lines ->
                    Timber.a.a("HealthProcessor building HealthState")
                    PopulatedLinesState(totals, state, lines)
                }

                emitAll(combined)
            }

            else -> {
                Timber.a.a("HealthProcessor missing required permissions, emitting empty state")
                // Any marker other than HasPermission produces one empty state, and then the flow
                // completes.
                emitAll(flowOf(EmptyInsightsState))
            }
        }
    }
}
