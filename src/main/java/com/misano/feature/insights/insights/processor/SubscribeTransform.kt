package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.EmptyInsightState
import kotlinx.coroutines.flow.Flow
import com.misano.feature.insights.insights.ui.InsightsNavigation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import garnozo.GarnoZoEvent
import timber.log.Timber

/**
 * flatMapLatest transform of the medication insight: emits the empty state while there are no
 * medication events, otherwise the populated state combined from the latest event, its data
 * ranges and the histogram.
 */
internal suspend fun MedicationProcessor.subscribeTransform(
    collector: FlowCollector<InsightsNavigation>,
    lastEventStart: Boolean,
) {
    val medicationFlow = if (!lastEventStart) {
        Timber.v("MedicationProcessor emitting empty state")
        // This path never emits null; for the same case reportCardTransform emits null instead.
        flowOf(EmptyInsightState)
    } else {
        Timber.v("MedicationProcessor new medication event")
        val events = dataStore(GarnoZoEvent::class) as Flow<GarnoZoEvent?>
        val ranges = profileStore(GarnoZoEvent::class)
        val histogram = eventFormatter(
            InsightType.Medication,
            GarnoZoEvent::class,
            R.plurals.insights_missed_dose_total,
        )
        // No state is emitted until events, ranges and histogram have each emitted once; after
        // that, a change in any one rebuilds the whole state from the latest three values.
        combine(events, ranges, histogram) { event, dataRanges, totals ->
            buildMedicationState(event, dataRanges, totals)
        }
    }

    collector.emitAll(medicationFlow)
}
