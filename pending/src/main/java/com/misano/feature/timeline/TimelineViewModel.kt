/*
 * Drives the timeline screen by routing each TimelineAction to the month model's mutable state,
 * the day model, filter analytics or this class's own UiState flow. It also exposes day and month
 * events filtered by the active option set. That set, held in UiState, is the state shared by both
 * event flows: each one re-filters whenever that set or its model's state changes. ScreenLaunched
 * has to be sent before the models publish events or the tooltip fields follow the preferences,
 * since onScreenLaunched starts those observers and collectors in viewModelScope.
 */
package com.misano.feature.timeline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.core.TimelineStateHolder
import com.misano.feature.timeline.day.Appointment2
import com.misano.feature.timeline.day.AsNeededDevice
import com.misano.feature.timeline.day.AsNeededMedication
import com.misano.feature.timeline.day.Aura
import com.misano.feature.timeline.day.DayUiState
import com.misano.feature.timeline.day.Journal
import com.misano.feature.timeline.day.MedicationEvent2
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.feature.timeline.day.Questionnaire2
import com.misano.feature.timeline.day.Seizure
import com.misano.feature.timeline.day.SideEffect
import com.misano.feature.timeline.day.TimelineDayStateModel
import com.misano.feature.timeline.TimelineEvent
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.feature.timeline.month.MonthUiState
import com.misano.feature.timeline.month.TimelineMonthStateModel
import com.misano.library.analytics.ampli.TimelineViewed
import events.AnalyticsEvent
import tracking.AnalyticsTracker
import java.time.LocalDate
import java.time.YearMonth
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TimelineViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dayState: TimelineDayStateModel,
    private val monthState: TimelineMonthStateModel,
    analyticsTracker: AnalyticsTracker,
    private val filterState: TimelineStateHolder,
    private val tooltipState: TimelinePreferences,
    private val dispatchers: ScopeMarker
) : ViewModel() {
    /**
     * Only this class writes the state; uiState below is the read-only view handed to the screen.
     */
    private val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow<UiState>(UiState.INITIAL)
    public val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Month actions change the month model's state directly, day actions go to the day model
     * inside a coroutine, and the rest change UiState or the tooltip preferences.
     */
    public fun execute(action: TimelineAction) {
        when (action) {
            is MonthAction -> {
                // Fetched once and used both to read the selected date and to write currentMonth.
                val monthUiState = monthState.getMutableState()
                when (action) {
                    is MonthChanged -> monthUiState.update { it.copy(currentMonth = action.month) }
                    // Only logs a timeline view in month mode; no state changes.
                    MonthViewShown -> monthState.getAnalytics().track(AnalyticsEvent(TimelineViewed.Mode.MONTH), null)
                    ResetMonth -> {
                        // Brings the shown month back to the one holding the month model's
                        // selected date, so a selected day in March sets currentMonth to March
                        // again after paging to other months.
                        val month = YearMonth.from(monthUiState.value.selectedDate)
                        monthUiState.update { it.copy(currentMonth = month) }
                    }
                }
            }

            is DayAction -> viewModelScope.launch { dayState.execute(action) }

            ScreenLaunched -> onScreenLaunched()

            is ApplyFilters -> {
                // The set holds the options left visible, which is why each property below negates
                // a membership test.
                val filters = action.filters
                // Each property is true when that option is filtered out of the timeline
                filterState.getAnalytics().track(
                    AnalyticsEvent().apply {
                        eventType = "timeline.filters_applied"
                        eventProperties = mapOf(
                            "appointment" to !filters.contains(FilterOptionsEnum.APPOINTMENT),
                            "as_needed" to !filters.contains(FilterOptionsEnum.AS_NEEDED_MEDS),
                            "auras" to !filters.contains(FilterOptionsEnum.AURA),
                            "device_swipe" to !filters.contains(FilterOptionsEnum.AS_NEEDED_DEVICE),
                            "journal" to !filters.contains(FilterOptionsEnum.JOURNAL),
                            "med_missed" to !filters.contains(FilterOptionsEnum.MEDICATION_MISSED),
                            "med_taken" to !filters.contains(FilterOptionsEnum.MEDICATION_TAKEN),
                            "questionnaire" to !filters.contains(FilterOptionsEnum.QUESTIONNAIRE),
                            "seizures" to !filters.contains(FilterOptionsEnum.SEIZURE),
                            "side_effects" to !filters.contains(FilterOptionsEnum.SIDE_EFFECT),
                        )
                    },
                    null
                )
                // Replacing the set makes dayEvents and monthEvents filter again, since both map
                // uiState.
                mutableUiState.update {
                    it.copy(filters = it.filters.copy(activeFilters = filters.toPersistentSet()))
                }
            }

            is SelectDate -> selectDate(action.date)

            is OpenMonthView -> {
                // The mode is given the clock's current month, while the month model's
                // currentMonth below comes from the day model's selected date.
                mutableUiState.update { it.copy(mode = TimelineMarker.MonthView(YearMonth.now())) }
                // Open the month view on the month of the day currently selected
                val month = YearMonth.from(dayState.getUiState().value.selectedDate)
                monthState.getMutableState().update { it.copy(currentMonth = month) }
            }

            // Changes only whether the sheet is shown; the active options stay as they are.
            HideFilters -> mutableUiState.update { it.copy(filters = it.filters.copy(show = false)) }

            ShowFilters -> mutableUiState.update { it.copy(filters = it.filters.copy(show = true)) }

            DismissTooltip -> dismissTooltip()
        }
    }

    /**
     * flatMapLatest cancels the filter pipeline built for the previous day state when a new one
     * arrives. Because uiState is a StateFlow, the inner map emits at once with the current
     * options. map does not skip equal values, so any UiState change, such as opening the sheet,
     * filters the same events again.
     */
    public val dayEvents: Flow<DayUiState> = dayState.getUiState().flatMapLatest { state ->
        uiState.map { it.filters.activeFilters }.map { activeFilters ->
            state.copy(events = state.events.filter { event ->
                val option = toDayFilterOption(event)
                // An event with no option is always kept; any other stays only while its option is
                // active. For example, with SEIZURE removed from the set, every Seizure is
                // dropped.
                option == null || option in activeFilters
            })
        }
    }

    /**
     * Unlike the day flow, every month event type maps to an option, so every month event can be
     * hidden by the filters.
     */
    public val monthEvents: Flow<MonthUiState> = monthState.getState().flatMapLatest { state ->
        uiState.map { it.filters.activeFilters }.map { activeFilters ->
            state.copy(events = state.events.filter { event ->
                toMonthFilterOption(event.type) in activeFilters
            })
        }
    }

    private fun onScreenLaunched() {
        // LocalDate.parse expects ISO-8601 text such as "yyyy-MM-dd" and throws
        // DateTimeParseException on other text; with no "initialDate" key, the mode stays as it
        // was.
        savedStateHandle.get<String>("initialDate")?.let { selectDate(LocalDate.parse(it)) }
        // Each observer gets its own coroutine so that one suspending does not hold up the others.
        viewModelScope.launch { observeHideFiltersTooltip() }
        viewModelScope.launch { observeMissingEventsTooltip() }
        viewModelScope.launch { dayState.observeEvents() }
        viewModelScope.launch { monthState.observeEvents() }
        viewModelScope.launch {
            // Copies each value of the filters tooltip preference into UiState, keeping the
            // tooltip type already stored.
            tooltipState.getFiltersTooltipFlow().collect { shouldShowTooltip ->
                mutableUiState.update {
                    it.copy(showTooltip = it.showTooltip.copy(shouldShowTooltip = shouldShowTooltip))
                }
            }
        }
    }

    private fun dismissTooltip() {
        viewModelScope.launch {
            // The tooltip type is read when the coroutine runs, not when dismissTooltip was
            // called.
            tooltipState.dismissTooltip(uiState.value.showTooltip.tooltipType)
        }
    }

    private suspend fun observeHideFiltersTooltip() {
        // Leave the tooltip visible for 3 seconds before it can be dismissed automatically
        delay(3.seconds)

        // combine emits once both flows have a value, then again on any change to either. The
        // month value is ignored and only re-triggers the check, so a tooltip still flagged to
        // show is dismissed right after the delay and again on any month change.
        combine(
            tooltipState.getFiltersTooltipFlow(),
            monthState.getState().map { it.currentMonth },
        ) { shouldShowTooltip, _ ->
            shouldShowTooltip
        }.flowOn(dispatchers.io).collect { shouldShowTooltip ->
            if (shouldShowTooltip) {
                dismissTooltip()
            }
        }
    }

    private suspend fun observeMissingEventsTooltip() {
        // Leave the tooltip visible for 3 seconds before it can be dismissed automatically
        delay(3.seconds)

        // Dismisses only when the missing-events tooltip is flagged and the mode is anything other
        // than day view. The `== true` test means only a true value counts.
        combine(
            uiState.map { it.mode }.map { it is TimelineMarker.DayView },
            tooltipState.getMissingEventsTooltipFlow().map { it == true },
        ) { isDayView, shouldShowTooltip ->
            !isDayView && shouldShowTooltip
        }.flowOn(dispatchers.io).collect { shouldDismiss ->
            if (shouldDismiss) {
                dismissTooltip()
            }
        }
    }

    public fun selectDate(date: LocalDate?) {
        // A null date opens today.
        val selectedDate = date ?: LocalDate.now()
        // The mode and the day model's selected date are set together, so the shown day and the
        // loaded day agree.
        mutableUiState.update { it.copy(mode = TimelineMarker.DayView(selectedDate)) }
        dayState.getSelectedDate().update { it.copy(selectedDate = selectedDate) }
    }

    private companion object {
        /**
         * The when has no else branch, so each MonthDayEventType needs its own entry.
         */
        public fun toMonthFilterOption(type: MonthDayEventType): FilterOptionsEnum {
            return when (type) {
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
        }

        /**
         * Returning null keeps the event out of filtering: the event stays whatever options are
         * active.
         */
        public fun toDayFilterOption(event: TimelineEvent): FilterOptionsEnum? {
            return when (event) {
                is Appointment2 -> FilterOptionsEnum.APPOINTMENT
                is AsNeededDevice -> FilterOptionsEnum.AS_NEEDED_DEVICE
                is AsNeededMedication -> FilterOptionsEnum.AS_NEEDED_MEDS
                is Aura -> FilterOptionsEnum.AURA
                is Journal -> FilterOptionsEnum.JOURNAL
                is MedicationEvent2 -> when (event.type) {
                    // Doses never logged count as missed, the same as doses marked not taken.
                    MedicationEventType.NOT_LOGGED, MedicationEventType.NOT_TAKEN -> FilterOptionsEnum.MEDICATION_MISSED
                    MedicationEventType.TAKEN_EARLY, MedicationEventType.TAKEN_LATE, MedicationEventType.TAKEN_ON_TIME -> FilterOptionsEnum.MEDICATION_TAKEN
                    // Upcoming doses have no option, so hiding taken or missed doses never hides
                    // them.
                    MedicationEventType.UPCOMING -> null
                }

                is Questionnaire2 -> FilterOptionsEnum.QUESTIONNAIRE
                is Seizure -> FilterOptionsEnum.SEIZURE
                is SideEffect -> FilterOptionsEnum.SIDE_EFFECT
                else -> null
            }
        }
    }
}
