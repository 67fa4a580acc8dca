/*
 * An InsightsListener bundling totals graph, report card and day-night donut card states, so it
 * fits LoadedInsightsState.deviceSwipeState.
 */
package com.misano.feature.insights.insights.ui

data class PopulatedDayNightState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val dayNightCardState: DonutCardState,
) : InsightsListener {
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, dayNightCardState=$dayNightCardState)"
}
