package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.HealthOverviewState
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class ProcessTotalsGraphFlatMap(
    private val processor: HealthDataProcessor,
    private val permissionState: HasPermission
) {

    /**
     * Emits the totals graph for exactly one event class. The requested type wins only when its
     * permission is held; otherwise the fixed order below decides.
     */
    suspend operator fun FlowCollector<HealthOverviewState?>.invoke(type: HealthDataType) {
        val eventClass = when {
            // type is Sleep - if the user has sleep permission then show it
            type == HealthDataType.Sleep && SleepEvent::class in permissionState.permissions -> {
                SleepEvent::class
            }

            // type is Steps - if the user has steps permission then show it
            type == HealthDataType.Steps && StepsEvent::class in permissionState.permissions -> {
                StepsEvent::class
            }

            // type is Energy - if the user has energy permission then show it
            type == HealthDataType.Energy && EnergyEvent::class in permissionState.permissions -> {
                EnergyEvent::class
            }

            // regardless of preference, fallback to health order
            // 1. sleep, if it is not permitted - go to next defined health type
            // 2. steps, if it is not permitted - go to next defined health type
            // 3. energy, if it is not permitted - go to next defined health type
            // 4. period, if it is not permitted - go with fallback value
            SleepEvent::class in permissionState.permissions -> SleepEvent::class
            StepsEvent::class in permissionState.permissions -> StepsEvent::class
            EnergyEvent::class in permissionState.permissions -> EnergyEvent::class
            MenstruationPeriod::class in permissionState.permissions -> MenstruationPeriod::class

            // fallback value - no permitted types
            else -> SleepEvent::class
        }

        // There is no period branch here, so a MenstruationPeriod choice lands in else and
        // observes sleep totals, the same as having no permission at all.
        val upstream = when (eventClass) {
            StepsEvent::class -> processor.summaryProcessor.observeTotals(InsightType.HealthData, StepsEvent::class)
                .map { processor.processTotalGraph(it) }
            EnergyEvent::class -> processor.summaryProcessor.observeTotals(InsightType.HealthData, EnergyEvent::class)
                .map { processor.processTotalGraph(it) }
            SleepEvent::class -> processor.summaryProcessor.observeTotals(InsightType.HealthData, SleepEvent::class)
                .map { processor.processTotalGraph(it) }
            else -> processor.summaryProcessor.observeTotals(InsightType.HealthData, SleepEvent::class)
                .map { processor.processTotalGraph(it) }
        }

        // Suspends for as long as the totals flow runs. The caller's transformLatest cancels it
        // when the preferred type changes.
        emitAll(upstream)
    }
}
