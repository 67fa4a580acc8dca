/*
 * The populated case with only a totals graph and a report card, printed by toString as
 * Populated(...).
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
) : InsightsNavigation {
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState)"
}
