package com.misano.feature.insights.insights.ui

internal data class PopulatedDurationDayNightState(
    override val totalsGraphState: TotalsGraphState,
    override val reportCardState: ReportCardState,
    override val durationCardState: LinesCardState,
    override val dayNightCardState: DonutCardState,
) : AuraState {
    /**
     * Uses the shared "Populated" prefix. The duration and dayNight field names distinguish it in
     * logs.
     */
    override fun toString(): String =
        "Populated(totalsGraphState=$totalsGraphState, reportCardState=$reportCardState, " +
            "durationCardState=$durationCardState, dayNightCardState=$dayNightCardState)"
}
