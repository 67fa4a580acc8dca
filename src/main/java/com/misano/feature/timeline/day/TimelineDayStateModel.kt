/*
 * Holds the day timeline's UI state and keeps a per-date event map for the selected day and its
 * two neighbours. initObservers must be collected for that map to fill. It restarts the event
 * subscriptions whenever the selected date or the full-sync flag changes, and its collector sits
 * on the IO dispatcher. moveDay and setSelectedDate change the selected date that drives those
 * subscriptions. logAllMedications posts a one-off view event, which observedViewEvent clears once
 * handled.
 */
package com.misano.feature.timeline.day

import analytics.AnalyticsTracker
import com.misano.feature.timeline.LogAllMedications
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.day.core.LogAllMedicationsUseCase
import com.misano.feature.timeline.day.core.ObserveDayEventsUseCase
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import app.analytics.events.FlowAnalyticsEvent
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import com.misano.epsy.core.amplify.sync.DataSyncNotifier

@OptIn(ExperimentalCoroutinesApi::class)
internal class TimelineDayStateModel(
    private val tracker: AnalyticsTracker,
    private val logMedicationsUseCase: LogAllMedicationsUseCase,
    private val dayEventsSource: ObserveDayEventsUseCase,
    private val syncStateProvider: DataSyncNotifier,
    private val preferences: TimelinePreferences,
    caregiverAccessChecker: CaregiverAccessChecker,
) {
    /**
     * Read-only starts from whether the caregiver checker needs an account switch. It is only read
     * at construction.
     */
    private val mutableUiState =
        MutableStateFlow(
            DayUiState.INITIAL.copy(
                isReadOnly = caregiverAccessChecker.needsAccountSwitch(),
            ),
        )
    val uiState: StateFlow<DayUiState> = mutableUiState.asStateFlow()

    /**
     * Filled as a side effect of initObservers; each emitted date replaces only its own entry.
     */
    private val mutableSyncDates = MutableStateFlow<Map<LocalDate, ImmutableList<DayEvent>>>(emptyMap())
    val syncDates: StateFlow<Map<LocalDate, ImmutableList<DayEvent>>> = mutableSyncDates.asStateFlow()

    private suspend fun combineDaysWithSync(
        dates: List<LocalDate>,
        isSyncing: Boolean
    ): Flow<Any?> {
        // While a full sync runs, the map is cleared and the day flows are not subscribed.
        if (isSyncing) {
            return flowOf(dates).onEach {
                mutableSyncDates.value = emptyMap()
            }
        }
        // Merged so that each day's flow updates its own entry independently as its events change.
        return dates.map { date ->
            dayEventsSource(date).onEach { events ->
                mutableSyncDates.update { it + (date to events.toImmutableList()) }
            }
        }.merge()
    }

    /**
     * The uiState StateFlow never completes, so this suspends until its caller's scope is
     * cancelled. flatMapLatest drops the previous day subscriptions whenever a new date or sync
     * flag arrives. For example, moving from day D to D+1 subscribes to D+1, D+2 and D. The empty
     * collect exists only to drive the onEach side effects.
     */
    suspend fun initObservers() {
        uiState
            .map { it.selectedDate }
            .distinctUntilChanged()
            .map { date -> listOf(date, date.plusDays(1), date.minusDays(1)) }
            .combine(
                syncStateProvider.syncState
                    .map { it.fullSyncInProgress }
                    .distinctUntilChanged(),
            ) { dates, isSyncing -> combineDaysWithSync(dates, isSyncing) }
            .flatMapLatest { it }
            .flowOn(Dispatchers.IO)
            .collect { }
    }

    suspend fun logAllMedications(event: LogAllMedications) {
        // One analytics event is tracked per logged id, so three ids produce three identical
        // events.
        repeat(event.medAndTimeIds.size) {
            tracker.track(FlowAnalyticsEvent(true, false), null)
        }

        logMedicationsUseCase(event.medAndTimeIds, event.scheduledAt)

        // Set only after the use case returns, so a failure there leaves viewEvent unchanged.
        mutableUiState.update { it.copy(viewEvent = ViewEvent.AllMedsLogged) }
    }

    /**
     * Steps one day from the current selection; the new date then flows through initObservers.
     */
    fun moveDay(forward: Boolean) {
        val delta = if (forward) 1 else -1
        val newDate = uiState.value.selectedDate.plusDays(delta.toLong())
        setSelectedDate(newDate)
    }

    fun setSelectedDate(date: LocalDate) {
        mutableUiState.update { it.copy(selectedDate = date) }
    }

    /**
     * The view has handled the current one-off event, so it is cleared.
     */
    fun observedViewEvent() {
        mutableUiState.update { it.copy(viewEvent = null) }
    }

    /**
     * Persists that the medication reminder card is hidden; the reminders flow then stops adding it.
     */
    suspend fun hideMedReminder() {
        preferences.hideMedReminders()
    }
}
