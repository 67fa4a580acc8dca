/*
 * Turns a possibly null seizure event into a stream of report values: a non-null event is
 * processed again against each emission of the seizure data ranges, and a null event yields a
 * single null.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SeizureEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal suspend fun SeizureProcessor.collectReportCardEvent(collector: FlowCollector<Any?>, event: SeizureEvent?) {
    Timber.v("SeizureProcessor new seizure [$event]")

    val insightUiState = if (event != null)
        dataRangeRepository.dataRanges(SeizureEvent::class)
            .map { dataRanges -> process(event, dataRanges) }
    else {
        Timber.v("SeizureProcessor emitting empty state")
        flowOf(null)
    }

    collector.emitAll(insightUiState)
}
