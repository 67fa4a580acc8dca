/*
 * Settings for an open picker: initial time and which frame to edit.
 */
package com.misano.feature.settings.daynighttime.ui

data class TimePickerState(
    val initialHour: Int,
    val initialMinute: Int,
    val timeFrame: TimeFrame,

    )
