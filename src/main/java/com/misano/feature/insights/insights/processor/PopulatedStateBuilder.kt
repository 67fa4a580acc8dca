/*
 * Turns the latest medication event, its data ranges and a finished totals graph into the
 * populated insight state. The graph is passed through untouched, and the report card is computed
 * by reportCardSubprocessor using the missed-dose fewer, same, more and none strings.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.PopulatedState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import garnozo.GarnoZoEvent
import com.amplifyframework.core.model.temporal.Temporal
import timber.log.Timber

/**
 * Build the [PopulatedState] from the sample, ranges, and histogram state.
 */
internal fun MedicationProcessor.buildMedicationState(
    sample: GarnoZoEvent?,
    ranges: DataRanges<GarnoZoEvent>,
    histogram: TotalsGraphState,
): PopulatedState {
    Timber.v("MedicationProcessor building MedicationState")
    // countSelector casts the field that EventFieldSelector(19) picks, so a value that is not a
    // Temporal.DateTime throws ClassCastException when it is selected.
    return PopulatedState(
        totalsGraphState = histogram,
        reportCardState = reportCardSubprocessor(
            lastEvent = sample,
            lastThirtyDaysEvents = ranges,
            notEnough = R.string.insights_missed_doses_fewer,
            equal = R.string.insights_missed_doses_same,
            greater = R.string.insights_missed_doses_more,
            noEvent = R.string.insights_missed_doses_none,
            countSelector = { EventFieldSelector(19)(it) as Temporal.DateTime },
        ),
    )
}
