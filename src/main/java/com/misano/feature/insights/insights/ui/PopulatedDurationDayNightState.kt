/*
 * Groups the totals graph, report card, a durations lines card and a day/night donut card.
 * toString prints them as Populated( followed by the four fields in declaration order.
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedDurationDayNightState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val durationCardState: LinesCardState,
    val dayNightCardState: DonutCardState,
) : InsightsFilter {
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "durationCardState=$durationCardState, dayNightCardState=$dayNightCardState)"
}
