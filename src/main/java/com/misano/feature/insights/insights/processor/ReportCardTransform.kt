package com.misano.feature.insights.insights.processor

import kotlinx.coroutines.flow.Flow
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import garnozo.GarnoZoEvent
import timber.log.Timber

/**
 * flatMapLatest transform of the report card: emits null while there are no medication events,
 * otherwise the report card combined from the latest event and its data ranges.
 */
internal suspend fun MedicationProcessor.reportCardTransform(
    collector: FlowCollector<Pair<Temporal.DateTime, ReportCardState>?>,
    lastEventStart: Boolean,
) {
    val reportCardFlow = if (!lastEventStart) {
        Timber.v("MedicationProcessor emitting empty state")
        flowOf(null)
    } else {
        Timber.v("MedicationProcessor new medication event")
        // combine emits nothing until both the event and ranges flows have emitted once, then
        // rebuilds on each new value from either.
        (dataStore(GarnoZoEvent::class) as Flow<GarnoZoEvent?>).combine(
            profileStore(GarnoZoEvent::class)
        ) { event, ranges ->
            buildReportCardState(event, ranges)
        }
    }

    // emitAll suspends until the chosen flow completes: flowOf(null) ends after its single null,
    // while the combined flow runs until both sources complete.
    collector.emitAll(reportCardFlow)
}
