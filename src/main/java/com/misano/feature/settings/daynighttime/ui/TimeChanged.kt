/*
 * Picker result event; null fields mean no time is saved.
 */
package com.misano.feature.settings.daynighttime.ui

data class TimeChanged(
val newHour: Int?,
val newMinute: Int?,
val timeFrame: TimeFrame?,
) : DayNightTimeEvents
