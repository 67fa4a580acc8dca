/*
 * Turns a requested card type into card output. It combines the processor's seizure and aura flags
 * into FlowData with a resolved card type. For each FlowData it runs FlowDataTransform, emitting
 * into the same collector.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class MenstruationLinesCardTypeTransform(
    private val processor: MenstruationLinesCardProcessor
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cardType: MenstruationLinesCardType
    ) {
        val seizureFlow = processor.cycleSource.fetchEventFlow(SeizureEvent::class)
        val auraFlow = processor.cycleSource.fetchEventFlow(AuraEvent::class)
        val flowDataFlow = seizureFlow.combine(auraFlow) { hasSeizure, hasAura ->
            val selectedType = when {
                // Seizure stays only when requested and seizures exist; otherwise Aura is used if
                // auras exist, and Seizure is the fallback. For example, requesting Aura with
                // hasSeizure true and hasAura false yields Seizure.
                hasSeizure && cardType == MenstruationLinesCardType.Seizure -> MenstruationLinesCardType.Seizure
                hasAura -> MenstruationLinesCardType.Aura
                else -> MenstruationLinesCardType.Seizure
            }
            FlowData(hasSeizure, hasAura, selectedType)
        }
        // transformLatest cancels an in-progress FlowDataTransform when new flags arrive, so only
        // the newest selection keeps emitting.
        collector.emitAll(flowDataFlow.transformLatest { flowData ->
            FlowDataTransform(processor).invoke(this, flowData)
        })
    }
}
