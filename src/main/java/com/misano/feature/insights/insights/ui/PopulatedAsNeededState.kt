/*
 * Groups the totals graph, report card, a donut card and a lines card for as-needed medication.
 * toString prints the name Populated instead of the class name, listing the fields in declaration
 * order.
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedAsNeededState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val asNeededByCardCardState: DonutCardState,
    val asNeededByNameCardState: LinesCardState,
) : InsightsCardAction {
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "asNeededByCardCardState=$asNeededByCardCardState, asNeededByNameCardState=$asNeededByNameCardState)"
}
