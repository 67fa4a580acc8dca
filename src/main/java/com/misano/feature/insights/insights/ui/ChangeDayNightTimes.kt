/*
 * Wraps the current day and night values as an insights item source.
 */
package com.misano.feature.insights.insights.ui

data class ChangeDayNightTimes(
    val values: DayNightValues
): InsightsItemSource
