package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.ui.HealthTotalsGraphState
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ProcessTotalsGraphFlatMap(
    private val processor: HealthDataProcessor,
    private val permissionState: HasPermission
) {

    /**
     * Emits the totals graph for exactly one event class. The requested type wins only when its
     * permission is held; otherwise the fixed order below decides.
     */
    suspend operator fun FlowCollector<HealthTotalsGraphState>.invoke(type: HealthDataType) {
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

        // There is no period branch here, so a MenstruationPeriod choice lands in else: the sleep
        // totals' days with every value zero and no average (EmptyInsightCollector).
        val upstream = when (eventClass) {
            StepsEvent::class -> MappingFlow(processor.summaryProcessor(InsightType.HealthData, StepsEvent::class, null), processor, 2)
            EnergyEvent::class -> MappingFlow(processor.summaryProcessor(InsightType.HealthData, EnergyEvent::class, null), processor, 3)
            SleepEvent::class -> MappingFlow(processor.summaryProcessor(InsightType.HealthData, SleepEvent::class, null), processor, 4)
            else -> MappingFlow(processor.summaryProcessor(InsightType.HealthData, SleepEvent::class, null), processor, 5)
        }

        // Suspends for as long as the totals flow runs. The caller's transformLatest cancels it
        // when the preferred type changes.
        @Suppress("UNCHECKED_CAST")
        emitAll(upstream as Flow<HealthTotalsGraphState>)
    }
}
