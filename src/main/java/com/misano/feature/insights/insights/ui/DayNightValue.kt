/*
 * An InsightsMarker holding display text plus a value and a night-time value, all as strings.
 */
package com.misano.feature.insights.insights.ui

data class DayNightValue(
    val displayString: String,
    val value: String,
    val nightTimeValue: String
) : InsightsMarker {
    /**
     * Prints with the prefix DayNight, not the class name.
     */
    override fun toString(): String =
        "DayNight(displayString=$displayString, value=$value, nightTimeValue=$nightTimeValue)"
}
