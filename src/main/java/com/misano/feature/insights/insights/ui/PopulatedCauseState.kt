/*
 * Groups the totals graph, report card, cause donut card and side effect by-cause card states into
 * one insights data source value. Equality and hashing stay generated from these four.
 */
package com.misano.feature.insights.insights.ui

data class PopulatedCauseState(
    val totalsGraphState: TotalsGraphState,
    val reportCardState: ReportCardState,
    val causeCardState: DonutCardState,
    val byCauseCardState: SideEffectByCauseCardState
): InsightsDataSource {
    // Printed under the short state name "Populated"
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "causeCardState=$causeCardState, byCauseCardState=$byCauseCardState)"
}
