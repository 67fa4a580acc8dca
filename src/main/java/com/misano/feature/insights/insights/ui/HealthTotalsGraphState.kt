/*
 * Holds the display text, chart data and optional data type for a totals graph. Its hand-written
 * hash and string form add a fixed canViewPast value of true to the constructor fields.
 */
package com.misano.feature.insights.insights.ui

import chartdata.ChartData
import com.misano.feature.insights.insights.core.HealthDataType

data class HealthTotalsGraphState(
    val timePeriodDisplay: String,
    val canViewFuture: Boolean,
    val chartTypeSelector: String,
    val chartData: ChartData,
    val totalDisplay: String,
    val healthDataType: HealthDataType?
) {
    /**
     * Folds each field in declaration order with multiplier 31, inserting true.hashCode() (1231)
     * as the second term; a null healthDataType contributes 0.
     */
    override fun hashCode(): Int {
        var result = timePeriodDisplay.hashCode()
        // canViewPast is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + canViewFuture.hashCode()
        result = 31 * result + chartTypeSelector.hashCode()
        result = 31 * result + chartData.hashCode()
        result = 31 * result + totalDisplay.hashCode()
        result = 31 * result + (healthDataType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints canViewPast=true as a constant, because no such property is stored.
     */
    override fun toString(): String {
        return "HealthTotalsGraphState(timePeriodDisplay=$timePeriodDisplay, canViewPast=true, canViewFuture=$canViewFuture, chartTypeSelector=$chartTypeSelector, chartData=$chartData, totalDisplay=$totalDisplay, healthDataType=$healthDataType)"
    }
}
