/*
 * Each emitted value is used as the page start of an Amplify query for up to 50 seizure events
 * whose triggers are set, newest event time first, and the list built from that page is passed to
 * the wrapped collector. Nothing is kept between emissions, so every value sends its own query.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.core.model.query.Page
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.journal.JournalFlowMapper
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import kotlinx.coroutines.flow.A
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.x0

// Loads one page of seizure events with triggers, starting at the emitted offset.
internal class PagedTriggersCollector(private val downstream: FlowCollector<List<SeizureEventTriggerEnum>>) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val options: QueryOptions = Where.matchesAndSorts(
            SeizureEvent.TRIGGERS.ne(null),
            o2_2.c(SeizureEvent.EVENT_AT.descending())
        ).paginated(Page.startingAt(value).withLimit(50))
        // One list is emitted downstream for each incoming value, after this pipeline has produced
        // it.
        val result = x0(
            JournalFlowMapper(AmplifyDataStore.query(SeizureEvent::class, options), 2),
            RecentTriggersLambda3()
        ).A()
        downstream.emit(result)
    }
}
