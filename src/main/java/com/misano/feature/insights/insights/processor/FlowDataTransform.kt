/*
 * For one FlowData, builds the processor's event data flow for the selected card type and collects
 * it into a MenstruationLinesCardMapper that writes to the given collector.
 */
package com.misano.feature.insights.insights.processor

import kotlinx.coroutines.flow.FlowCollector

internal class FlowDataTransform(private val processor: MenstruationLinesCardProcessor) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        flowData: FlowData
    ) {
        val eventDataFlow = processor.buildEventDataFlow(flowData.selectedType)
        eventDataFlow.collect(MenstruationLinesCardMapper(collector, processor, flowData))
    }
}
