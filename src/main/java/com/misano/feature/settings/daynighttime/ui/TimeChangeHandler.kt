/*
 * Turns day/night screen events into state changes on the given ViewModel. Because it is a
 * (DayNightTimeEvents) -> Unit, it can be passed directly as the screen's event callback. A click
 * opens the picker seeded with the current time. A TimeChanged event saves the full day/night
 * pair, then closes the picker. The displayed times are not set here: they refresh only when the
 * ViewModel's preferences collector sees the saved value.
 */
package com.misano.feature.settings.daynighttime.ui

import androidx.lifecycle.viewModelScope
import app.verification.DayNightDomain
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalTime

class TimeChangeHandler(
    private val viewModel: DayNightTimeViewModel
) : (DayNightTimeEvents) -> Unit {

    override fun invoke(intent: DayNightTimeEvents) {
        with(viewModel) {
            when (intent) {
                // A non-null timePickerState opens the picker, pre-filled with the day start and
                // tagged Day so the result can be routed back.
                DayNightTimeEvents.DayTimeClicked -> {
                    _state.update {
                        it.copy(
                            timePickerState = TimePickerState(
                                initialHour = it.dayTimeStarts.timeHour,
                                initialMinute = it.dayTimeStarts.timeMinute,
                                timeFrame = TimeFrame.Day
                            )
                        )
                    }
                }

                DayNightTimeEvents.NightTimeClicked -> {
                    _state.update {
                        it.copy(
                            timePickerState = TimePickerState(
                                initialHour = it.nightTimeStarts.timeHour,
                                initialMinute = it.nightTimeStarts.timeMinute,
                                timeFrame = TimeFrame.Night
                            )
                        )
                    }
                }


                is TimeChanged -> {
                    // This runs on the IO dispatcher. The other frame's time is read from _state
                    // when the coroutine runs, not when the event arrives.
                    viewModelScope.launch(dispatchers.io) {
                        val hour = intent.newHour
                        val minute = intent.newMinute
                        val frame = intent.timeFrame

                        // If hour, minute or frame is null, nothing is saved, but the picker still
                        // closes below. LocalTime.of throws if the hour is outside 0..23 or the
                        // minute outside 0..59.
                        val event = if (hour != null && minute != null && frame != null) {
                            // The picked time replaces only its own frame, and the other frame
                            // keeps its shown value. For example, Day 7:15 with night 22:00 gives
                            // dayStart 07:15 and nightStart 22:00.
                            if (frame == TimeFrame.Day) {
                                val otherTime = _state.value.nightTimeStarts
                                DayNightDomain(
                                    dayStart = LocalTime.of(hour, minute),
                                    nightStart = LocalTime.of(
                                        otherTime.timeHour,
                                        otherTime.timeMinute
                                    )
                                )
                            } else {
                                val otherTime = _state.value.dayTimeStarts
                                DayNightDomain(
                                    dayStart = LocalTime.of(
                                        otherTime.timeHour,
                                        otherTime.timeMinute
                                    ),
                                    nightStart = LocalTime.of(hour, minute)
                                )
                            }
                        } else {
                            null
                        }
                        event?.let { preferences.updateDayNightTime(it) }
                        // The picker closes only after the save call returns, whether or not
                        // anything was saved.
                        _state.update { it.copy(timePickerState = null) }
                    }
                }
            }
        }
    }
}
