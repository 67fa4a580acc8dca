/*
 * Holds the totals graph's period label, navigation flags, chart type selector, chart data and
 * total text. canViewPast is a constant body property, so generated equals ignores it, while the
 * hash and text overrides include it.
 */
package com.misano.feature.insights.insights.ui

import chartdata.ChartData

data class TotalsGraphState(
    val timePeriodDisplay: String,
    val canViewFuture: Boolean,
    val chartTypeSelector: String,
    val chartData: ChartData,
    val totalDisplay: String,
) {
    // Past periods can always be viewed
    val canViewPast: Boolean = true

    /**
     * Mixing in the constant canViewPast changes no equality outcome, so equal instances still
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = timePeriodDisplay.hashCode()
        result = 31 * result + canViewPast.hashCode()
        result = 31 * result + canViewFuture.hashCode()
        result = 31 * result + chartTypeSelector.hashCode()
        result = 31 * result + chartData.hashCode()
        result = 31 * result + totalDisplay.hashCode()
        return result
    }

    override fun toString(): String =
        "TotalsGraphState(timePeriodDisplay=$timePeriodDisplay, canViewPast=$canViewPast, " +
            "canViewFuture=$canViewFuture, chartTypeSelector=$chartTypeSelector, chartData=$chartData, " +
            "totalDisplay=$totalDisplay)"
}
