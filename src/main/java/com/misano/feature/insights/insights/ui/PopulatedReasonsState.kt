/*
 * Holds a totals graph, a report card and one reasons lines card. toString prints them under the
 * name Populated rather than the class name.
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedReasonsState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val reasonsCardState: LinesCardState,
) : InsightsDetailsRoute {
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "reasonsCardState=$reasonsCardState)"
}
