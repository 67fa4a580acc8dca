/*
 * Joins the day and month state models with the active filter options held in UiState, and routes
 * each ViewAction to one of the models, to analytics or to UiState. dayEvents and monthEvents
 * start at construction as eager StateFlows: they recompute whenever a model's events or the
 * active option set change. OnScreenLaunched must run first to start the models' observers, and a
 * guard on the observer job stops a second start while the first is running. Opening the filters
 * sheet takes one snapshot of option counts for the current mode.
 */
package com.misano.feature.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.timeline.core.FilterToggleAnalyticsUseCase
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.DayUiState
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.feature.timeline.day.TimelineDayStateModel
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.feature.timeline.month.MonthUiState
import com.misano.feature.timeline.month.TimelineMonthStateModel
import com.misano.library.analytics.AnalyticsController
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The timeline screen: which mode is shown (one day or one month), the filters sheet, and the
 * day and month events with the hidden filter options taken out.
 */
internal class TimelineViewModel(
    val dayStateModel: TimelineDayStateModel,
    val monthStateModel: TimelineMonthStateModel,
    private val analyticsController: AnalyticsController,
    private val filterToggleAnalyticsUseCase: FilterToggleAnalyticsUseCase,
) : ViewModel() {

    /**
     * Internal visibility lets code in this module write the state; the screen reads uiState,
     * which cannot be written.
     */
    internal val _uiState = MutableStateFlow(UiState.INITIAL)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The models' states are passed through unfiltered; only dayEvents and monthEvents apply the
     * options.
     */
    val dayUiState: StateFlow<DayUiState> = dayStateModel.uiState

    val monthUiState: StateFlow<MonthUiState> = monthStateModel.uiState

    /**
     * uiState is a StateFlow, so this emits the current set at once. The initial set holds every
     * option, so nothing is hidden until the set is replaced.
     */
    private val activeFilters = uiState.map { it.filters.activeFilters }

    /**
     * The observed days' events; an event whose option is hidden is left out, an event with no
     * option (reminder, loading, empty) always stays.
     */
    val dayEvents: StateFlow<PersistentMap<LocalDate, ImmutableList<DayEvent>>> =
        combine(dayStateModel.syncDates, activeFilters) { days, filters ->
            days.mapValues { (_, events) ->
                events.filter { event ->
                    val option = toDayFilterOption(event)
                    // mapValues keeps every day key, so a day whose events are all hidden stays in
                    // the map with an empty list.
                    option == null || option in filters
                }.toImmutableList()
            }.toPersistentMap()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentMapOf())

    /**
     * The month's events per day, without the hidden options.
     */
    val monthEvents: StateFlow<ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>> =
        combine(monthStateModel.eventsFlow, activeFilters) { months, filters ->
            months.mapValues { (_, days) ->
                days.mapValues { (_, events) ->
                    events.filter { toMonthFilterOption(it.type) in filters }.toImmutableList()
                }.toPersistentMap()
            }.toPersistentMap()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentMapOf())

    fun execute(action: ViewAction) {
        when (action) {
            is DayViewAction -> executeDay(action)
            is MonthViewAction -> monthStateModel.execute(action)
            ViewAction.OnScreenLaunched -> onScreenLaunched()
            ViewAction.OpenFilters -> openFilters()
            ViewAction.CloseFilters -> _uiState.update { it.copy(filters = it.filters.copy(show = false)) }
            is ViewAction.LogFilterToggle -> filterToggleAnalyticsUseCase(action.option, action.hidden)
            ViewAction.OpenMonth -> {
                // The month view opens on the month of the selected day.
                val month = YearMonth.from(dayStateModel.uiState.value.selectedDate)
                // The month model is pointed at the month before the mode switches to it.
                monthStateModel.selectMonth(month)
                _uiState.update { it.copy(mode = Mode.MonthView(month)) }
            }
            is ViewAction.OpenDay -> {
                // A null day opens today.
                val day = action.day ?: LocalDate.now()
                dayStateModel.setSelectedDate(day)
                _uiState.update { it.copy(mode = Mode.DayView(day)) }
            }
            is ViewAction.UpdateActiveFilters ->
                _uiState.update { it.copy(filters = it.filters.copy(activeFilters = action.options.toPersistentSet())) }
        }
    }

    private fun executeDay(action: DayViewAction) {
        when (action) {
            // Logs a day-mode view only; the observers are started by ViewAction.OnScreenLaunched.
            DayViewAction.OnScreenLaunched -> analyticsController.logEvent("timeline.viewed", "mode" to "day")
            DayViewAction.ObservedDayViewEvent -> dayStateModel.observedViewEvent()
            DayViewAction.SelectToday -> dayStateModel.setSelectedDate(LocalDate.now())
            // java.time clamps to the last valid day, so the 31st moved into a 30-day month
            // becomes the 30th.
            DayViewAction.PreviousMonth ->
                dayStateModel.setSelectedDate(dayStateModel.uiState.value.selectedDate.minusMonths(1))
            DayViewAction.NextMonth ->
                dayStateModel.setSelectedDate(dayStateModel.uiState.value.selectedDate.plusMonths(1))
            is DayViewAction.MoveDay -> dayStateModel.setSelectedDate(action.newDate)
            // Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared.
            DayViewAction.HideMedReminder -> viewModelScope.launch { dayStateModel.hideMedReminder() }
            is DayViewAction.LogAllMedications -> viewModelScope.launch {
                // Wraps the ids and the scheduled time in a LogAllMedications request for the day
                // model.
                dayStateModel.logAllMedications(LogAllMedications(action.medAndTimeIds, action.scheduledAt))
            }
        }
    }

    /**
     * Parent of both observer coroutines; it stays active while either child runs.
     */
    private var observersJob: Job? = null

    private fun onScreenLaunched() {
        // Each observer suspends for as long as the screen's scope lives.
        if (observersJob?.isActive == true) return
        // Because the parent stays active until both children end, the guard above blocks a second
        // set of observers until both have finished or been cancelled.
        observersJob = viewModelScope.launch {
            launch { dayStateModel.initObservers() }
            launch { monthStateModel.initObservers() }
        }
    }

    /**
     * Counts the events of the shown period per option, then shows the sheet with those counts.
     */
    private fun openFilters() {
        viewModelScope.launch {
            // The mode and model states are read once, when the sheet opens; later mode changes do
            // not switch the source.
            val counts: Flow<PersistentMap<FilterOptionsEnum, Int>> = when (uiState.value.mode) {
                is Mode.DayView -> FilterCountForDayFlow(dayStateModel.syncDates, dayStateModel.uiState.value, this@TimelineViewModel)
                is Mode.MonthView -> FilterCountForMonthFlow(monthStateModel.eventsFlow, monthStateModel.uiState.value, this@TimelineViewModel)
            }
            // take(1) collects only the first count map and then ends, so the counts shown do not
            // follow later event changes.
            counts.take(1).collect(OpenFiltersStateCollector(this@TimelineViewModel))
        }
    }

    /**
     * Exhaustive without else: every month type maps to an option, so no month event escapes
     * filtering.
     */
    fun toMonthFilterOption(type: MonthDayEventType): FilterOptionsEnum =
        when (type) {
            MonthDayEventType.APPOINTMENT -> FilterOptionsEnum.APPOINTMENT
            MonthDayEventType.AURA -> FilterOptionsEnum.AURA
            MonthDayEventType.JOURNAL -> FilterOptionsEnum.JOURNAL
            MonthDayEventType.MEDICATION_TAKEN -> FilterOptionsEnum.MEDICATION_TAKEN
            MonthDayEventType.MISSED_MED -> FilterOptionsEnum.MEDICATION_MISSED
            MonthDayEventType.QUESTIONNAIRE -> FilterOptionsEnum.QUESTIONNAIRE
            MonthDayEventType.SEIZURE -> FilterOptionsEnum.SEIZURE
            MonthDayEventType.SIDE_EFFECT -> FilterOptionsEnum.SIDE_EFFECT
            MonthDayEventType.SINGLE_DEVICE_DOSE -> FilterOptionsEnum.AS_NEEDED_DEVICE
            MonthDayEventType.SINGLE_MEDICATION_DOSE -> FilterOptionsEnum.AS_NEEDED_MEDS
        }

    /**
     * Null puts the event outside filtering: upcoming doses and the reminder, loading and empty
     * markers always stay.
     */
    fun toDayFilterOption(event: DayEvent): FilterOptionsEnum? =
        when (event) {
            is DayEvent.Appointment -> FilterOptionsEnum.APPOINTMENT
            is DayEvent.AsNeededDevice -> FilterOptionsEnum.AS_NEEDED_DEVICE
            is DayEvent.AsNeededMedication -> FilterOptionsEnum.AS_NEEDED_MEDS
            is DayEvent.Aura -> FilterOptionsEnum.AURA
            is DayEvent.Journal -> FilterOptionsEnum.JOURNAL
            is DayEvent.MedicationEvent -> when (event.type) {
                MedicationEventType.NOT_LOGGED, MedicationEventType.NOT_TAKEN -> FilterOptionsEnum.MEDICATION_MISSED
                MedicationEventType.TAKEN_EARLY, MedicationEventType.TAKEN_LATE, MedicationEventType.TAKEN_ON_TIME -> FilterOptionsEnum.MEDICATION_TAKEN
                MedicationEventType.UPCOMING -> null
            }
            is DayEvent.Seizure -> FilterOptionsEnum.SEIZURE
            is DayEvent.SideEffect -> FilterOptionsEnum.SIDE_EFFECT
            // The when has no else, so a new DayEvent subtype will not compile until it gets a
            // branch here.
            DayEvent.MedicationReminder, DayEvent.Loading, DayEvent.Empty -> null
        }
}
