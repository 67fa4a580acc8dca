/*
 * A start time for display, plus its hour and minute.
 */
package com.misano.feature.settings.daynighttime.ui

data class TimeModel(
    val display: String,
    val timeHour: Int,
    val timeMinute: Int,
)
