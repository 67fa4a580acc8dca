package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.misano.epsy.core.amplify.parseReasons
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [JournalEvent] to the set of its reasons and passes that set on to [downstream].
 */
class ReasonsFlowCollector(
    private val downstream: FlowCollector<Set<JournalEventReasonEnum>>,
) : FlowCollector<JournalEvent> {

    /**
     * Duplicate reasons within one event collapse, and each event produces exactly one set.
     */
    override suspend fun emit(value: JournalEvent) {
        downstream.emit(value.parseReasons().toSet())
    }
}
