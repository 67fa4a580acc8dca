/*
 * Holds the month timeline's selected month and the events loaded for it as two state flows.
 * Screen actions go through execute, which logs analytics and changes the selected month in the UI
 * state. initObservers watches that month and replaces the events map with each emission from the
 * use case. It suspends while collecting, so it must be launched in a coroutine before any events
 * appear.
 */
package com.misano.feature.timeline.month

import androidx.core.os.bundleOf
import com.misano.feature.timeline.MonthViewAction
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase
import com.misano.library.analytics.AnalyticsController
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.YearMonth

internal class TimelineMonthStateModel(
    private val observeMonthEventsUseCase: ObserveMonthEventsUseCase,
    private val analyticsController: AnalyticsController,
) {

    private val _uiState = MutableStateFlow(MonthUiState.Default)
    val uiState: StateFlow<MonthUiState> = _uiState.asStateFlow()

    /**
     * Keyed by month, then by day; stays empty until the first emission reaches initObservers.
     */
    private val _eventsFlow = MutableStateFlow<Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>>(persistentMapOf())
    val eventsFlow: StateFlow<Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>> = _eventsFlow.asStateFlow()

    fun execute(action: MonthViewAction) {
        when(action) {
            MonthViewAction.OnScreenLaunched -> onScreenLaunched()
            MonthViewAction.SelectToday -> selectToday()
            is MonthViewAction.SelectMonth -> updateMonth(action.newDate)
        }
    }

    private fun selectToday() {
        // Reduces today's date to its month, so any day in a month selects that whole month.
        val currentMonth = YearMonth.from(_uiState.value.today)
        updateMonth(currentMonth)
    }

    private fun onScreenLaunched() {
        AnalyticsController.instance.logEvent("timeline.viewed", bundleOf("mode" to "month"))
    }

    private fun updateMonth(newDate: YearMonth) {
        // Analytics fire only on a real change; setting an equal month leaves the StateFlow value
        // equal, so no reload follows.
        if (_uiState.value.selectedDate != newDate) {
            analyticsController.logEvent("timeline.month_changed")
        }

        _uiState.update { it.copy(selectedDate = newDate) }
    }

    /**
     * Changes the month without logging analytics.
     */
    fun selectMonth(date: YearMonth) {
        _uiState.update { it.copy(selectedDate = date) }
    }


    // Reloads the month's events whenever the selected month changes
    suspend fun initObservers() {
        // distinctUntilChanged ignores other UI-state changes, and transformLatest cancels the
        // previous month's observation so its events cannot overwrite the new month's; flowOn
        // moves only the upstream work to IO.
        _uiState
            .map { it.selectedDate }
            .distinctUntilChanged()
            .transformLatest { month ->
                emitAll(observeMonthEventsUseCase(month))
            }
            .flowOn(Dispatchers.IO)
            .collect { events ->
                _eventsFlow.value = events
            }
    }
}
