/*
 * Screen state; a null timePickerState means the picker is closed.
 */
package com.misano.feature.settings.daynighttime.ui

data class UIState(
    val nightTimeStarts: TimeModel,
    val dayTimeStarts: TimeModel,
    val timePickerState: TimePickerState? = null,
)
