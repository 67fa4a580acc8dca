/*
 * Bundles six card states into one internal value typed as an insights dialog action: totals
 * graph, report, duration lines, triggers lines, details and day/night donut. Only toString is
 * overridden, so equality and hashing remain generated from all six.
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedOverviewState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val durationCardState: LinesCardState,
    val triggersCardState: LinesCardState,
    val detailsCardState: DetailsCardState,
    val dayNightCardState: DonutCardState
) : InsightsDialogAction {
    // Printed under the short state name "Populated"
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "durationCardState=$durationCardState, triggersCardState=$triggersCardState, " +
            "detailsCardState=$detailsCardState, dayNightCardState=$dayNightCardState)"
}
