/*
 * Turns a flow of data ranges into report card states for one single-dose medication event. Each
 * collected range becomes a card built by the processor's report card builder, and the card is
 * passed downstream paired with the event's timestamp.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.FlowCollector

class SingleDoseMedicationMapper(
    val downstream: FlowCollector<Pair<Temporal.DateTime?, ReportCardState>>,
    val event: SingleDoseMedicationEvent,
    val stateBuilder: AsNeededMedsProcessor
) : FlowCollector<DataRanges> {

    /**
     * Each range produces exactly one downstream emission, and this call suspends until the
     * downstream collector accepts it. The event stays fixed, so only the range differs between
     * cards, and the trailing lambda makes the builder read the event's time from eventAt.
     */
    override suspend fun emit(value: DataRanges) {
        downstream.emit(
            event.eventAt to
                    stateBuilder.reportCardProcessor.buildReportCardUiState(
                        mostRecent = event,
                        range = value,
                        lastTextResource = R.string.last_medication_subtitle,
                        averageTextResource = R.string.average_medication_subtitle,
                        averagePerMonthResource = R.string.average_medications_per_month_subtitle,
                        null
                    ) { it.eventAt }
        )
    }
}
