/*
 * A module-internal InsightsScreenAction grouping health totals, health report and menstruation
 * line card states, so it fits LoadedInsightsState.healthDataState.
 */
package com.misano.feature.insights.insights.ui

internal data class PopulatedLinesState(
    val totalsGraphState: HealthTotalsGraphState,
    val reportCardState: HealthReportCardState,
    val linesCardState: MenstruationLineCardState,
) : InsightsScreenAction {
    /**
     * Uses the same Populated prefix as PopulatedDayNightState.
     */
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, linesCardState=$linesCardState)"
}
