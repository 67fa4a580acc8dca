/*
 * Produces the medication report card paired with the time it refers to, so callers get the card
 * and its timestamp together as one value.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.ReportCardState
import garnozo.GarnoZoEvent
import timber.log.Timber
import java.time.ZonedDateTime

/**
 * Build the [ReportCardState] from the event and ranges, paired with the event time
 * (or the current time when there is no event).
 */
internal fun MedicationProcessor.buildReportCardState(
    event: GarnoZoEvent?,
    ranges: DataRanges<GarnoZoEvent>
): Pair<Temporal.DateTime, ReportCardState> {
    Timber.v("MedicationProcessor building MedicationState")
    // With no event, the time falls back to the current zoned time converted with
    // toTemporalDateTime, so a time is still supplied when event is null.
    val eventAt = if (event != null) event.eventAt else ZonedDateTime.now().toTemporalDateTime()
    // The strings and countSelector match those in buildMedicationState, so both report cards come
    // out the same for the same event and ranges.
    return eventAt to reportCardSubprocessor(
        lastEvent = event,
        lastThirtyDaysEvents = ranges,
        notEnough = R.string.insights_missed_doses_fewer,
        equal = R.string.insights_missed_doses_same,
        greater = R.string.insights_missed_doses_more,
        noEvent = R.string.insights_missed_doses_none,
        countSelector = { EventFieldSelector(19)(it) as Temporal.DateTime },
    )
}
