/*
 * Forwards each seizure event's trigger list to the wrapped collector as a set, dropping repeats,
 * with one set emitted per event in arrival order.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import kotlinx.coroutines.flow.FlowCollector

internal class TriggerSetCollector(private val downstream: FlowCollector<Set<SeizureEventTriggerEnum>>) :
    FlowCollector<SeizureEvent> {

    override suspend fun emit(value: SeizureEvent) {
        downstream.emit(value.triggers.toSet())
    }
}
