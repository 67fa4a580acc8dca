/*
 * Builds the live seizure insight state by combining four streams: the seizure data passed on as
 * totalsData, the totals graph, the selected details card type and the day/night interval. The
 * full overview is rebuilt on each combined emission, and a null event yields the empty insight
 * state instead.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.feature.insights.insights.ui.EmptyInsightState
import app.verification.DayNightDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal suspend fun SeizureProcessor.collectSubscription(collector: FlowCollector<Any?>, event: SeizureEvent?) {
    Timber.v("SeizureProcessor new seizure [$event]")

    val insightUiState = if (event != null)
        // combine emits only after all four flows have emitted once, then again whenever any of
        // them emits, passing each flow's latest value in declaration order.
        combine(
            /* Event specific */
            settings(SeizureEvent::class),
            totalsProcessor(InsightType.Seizure, SeizureEvent::class, R.plurals.insights_seizure_total),

            cycleCalculator.defaultSeizureDetailCardFlow() as Flow<SeizureDetailCardType>,
            cycleSelectionSettings.preferenceStore.dayNightTimeFlow(),

            ) { totalsData, totalsGraph, ranges, dayNightInterval ->
            buildSeizureState(event, totalsData, totalsGraph, ranges, dayNightInterval)
        }
    else {
        Timber.v("SeizureProcessor emitting empty state")
        flowOf(EmptyInsightState)
    }

    collector.emitAll(insightUiState)
}
