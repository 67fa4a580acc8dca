/*
 * Keeps the day/night settings screen state in a StateFlow fed by stored preferences. The init
 * block collects the saved day and night start times and turns each into a TimeModel with display
 * text. TimeChangeHandler also writes _state directly to open or close the picker. Picker results
 * reach the screen by a round trip: they are saved to preferences, and this collector then reads
 * them back.
 */
package com.misano.feature.settings.daynighttime.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.DispatcherFactory
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.core.preferences.InsightsPreferences
import java.time.LocalTime
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DayNightTimeViewModel(
    val preferences: InsightsPreferences,
    private val timeFormatter: TimeFormatter,
    val dispatchers: DispatcherFactory,
    ) : ViewModel() {

    companion object {
        /**
         * Builds a date-time from the current moment with only hour and minute replaced, and
         * formats it with the "h:mm a" pattern. If that returns null, formatHourMinute is used
         * instead. The default time zone id is read on every call and appended to the display
         * text. For example, 19:30 keeps timeHour 19 and timeMinute 30.
         */
        fun TimeFormatter.formatTimeModel(timeOfDay: LocalTime): TimeModel {
            val zoneId = TimeZone.getDefault().id
            val epsyDateTime = TimeFormatter.now().withHour(timeOfDay.hour)
                .withMinute(timeOfDay.minute).toTemporalDateTime()
            val time =
                epsyDateTime.let {
                    formatDateTime(it, "h:mm a") ?: formatHourMinute(
                        timeOfDay.hour,
                        timeOfDay.minute
                    )
                }
            return TimeModel(
                display = "$time $zoneId",
                timeHour = timeOfDay.hour,
                timeMinute = timeOfDay.minute,
            )
        }
    }

    /**
     * Public so TimeChangeHandler can update it. The TimeModel("", 0, 0) placeholders stay until
     * the preferences flow first emits a non-null value. Until then, the handler would pair a new
     * time with 00:00.
     */
    val _state =
            MutableStateFlow(
                UIState(
                    nightTimeStarts = TimeModel("", 0, 0),
                    dayTimeStarts = TimeModel("", 0, 0),
                    timePickerState = null
                )
            )

    val uiState: StateFlow<UIState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // The collection lasts for the ViewModel's lifetime. Null emissions are skipped, so
            // the previous times stay on screen.
            preferences.dayNightTimeFlow().collect { event ->
                event?.let {


                    val dayTime = timeFormatter.formatTimeModel(it.dayStart)
                    val nightTime = timeFormatter.formatTimeModel(it.nightStart)


                    // Only the two time fields are replaced, so an open picker is left as it is.
                    _state.update { uiState ->
                        uiState.copy(
                            dayTimeStarts = dayTime,
                            nightTimeStarts = nightTime,
                        )
                    }
                }
            }
        }
    }
}
