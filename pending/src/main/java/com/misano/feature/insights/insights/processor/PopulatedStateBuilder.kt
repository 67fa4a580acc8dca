package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.PopulatedState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import garnozo.GarnoZoEvent
import timber.log.Timber

/**
 * Build the [PopulatedState] from the sample, ranges, and histogram state.
 */
internal fun MedicationProcessor.buildMedicationState(
    sample: GarnoZoEvent?,
    ranges: DataRanges,
    histogram: TotalsGraphState,
): PopulatedState {
    Timber.a.a("MedicationProcessor building MedicationState")
    // sample may be null and is passed on as is; keep these arguments in step with
    // buildReportCardState so both report cards are built alike.
    return PopulatedState(
        histogram = histogram,
        reportCardState = summarySubprocessor.build(
            event = sample,
            ranges = ranges,
            displayAction = 2132018069,
            displayHealthEvent = 2132018071,
            displayTitle = 2132018072,
            displayTotalMetric = 2132018070,
            displayDataBreakdown = SummaryLabelFormatter(19),
        ),
    )
}
