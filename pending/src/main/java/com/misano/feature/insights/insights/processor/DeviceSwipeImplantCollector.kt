/*
 * Turns each DataRanges update into an implant ReportCardState through
 * DeviceSwipeProcessor.mapEvent and emits it in a pair with eventAt. Any other value throws
 * ClassCastException at the cast.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.feature.insights.insights.core.DataRanges
import kotlinx.coroutines.flow.FlowCollector

class DeviceSwipeImplantCollector(private val downstream: FlowCollector<Any?>,private val event: SingleDoseImplantEvent,private val processor: DeviceSwipeProcessor) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as DataRanges
        val card = DeviceSwipeProcessor.mapEvent(processor,event,state)

        downstream.emit(Pair(event.eventAt,card))
    }

}
