/*
 * Draws the timeline screen. TimelineView collects the view model's UI state, starts its effects
 * and passes state flows and callbacks to Renderer. Renderer shows a tooltip through tooltipState
 * and then chooses the day or month view from uiState.mode. When uiState.filters.show is set, it
 * also adds the filters content. Every user action goes back through onEvent, which TimelineView
 * binds to viewModel.execute.
 */
package com.misano.feature.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.h
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.DayUiState
import com.misano.feature.timeline.day.TimelineDayView
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthUiState
import com.misano.feature.timeline.month.TimelineMonthView
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_face.x4_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.YearMonth

/**
 * Renders the timeline for the given UI state.
 */
@Composable
internal fun Renderer(
    uiState: UiState,
    dayState: StateFlow<DayUiState>,
    dayEvents: StateFlow<PersistentMap<LocalDate, ImmutableList<DayEvent>>>,
    monthState: StateFlow<MonthUiState>,
    monthEvents: StateFlow<ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>>,
    navigator: TimelineNavigator,
    onEvent: (ViewAction) -> Unit,
    onAllMedsLogged: () -> Unit,
    selectedDate: (LocalDate) -> Unit,
) {
    // The effect below opens the tooltip with show(), and the dismiss lambda passed further down
    // closes it. Both act on this same object.
    val tooltipState = x4_2.b()
    // Kept across recompositions. It changes only through the { showTooltip = it } callback passed
    // to x4_2.a below.
    var showTooltip by remember { mutableStateOf(false) }
    // The effect is keyed on both values, so it reruns when either the requested tooltip or the
    // local flag changes. It opens the tooltip only when the state asks for it and the flag is
    // false, and then reports TooltipShown.
    LaunchedEffect(uiState.showTooltip, showTooltip) {
        if (uiState.showTooltip.show && !showTooltip) {
            tooltipState.show()
            onEvent(TimelineEvent.TooltipShown)
        }
    }
    Box(
        modifier = Modifier.testTag("TIMELINE_ROOT"),
        contentAlignment = Alignment.Center,
    ) {
        // Both the title and the body come from this type, and each goes through I_2.c.
        val type = uiState.showTooltip.type
        x4_2.a(
            I_2.c(type.title),
            I_2.c(type.body),
            { tooltipState.dismiss() },
            tooltipState,
            Modifier.fillMaxWidth(),
            { showTooltip = it },
        ) {}
        // The month view turns a picked date into an OpenDay action, while the day view receives
        // the selectedDate callback directly.
        when (uiState.mode) {
            is Mode.DayView ->
                TimelineDayView(
                    navigator,
                    dayState,
                    dayEvents,
                    onAllMedsLogged,
                    selectedDate,
                    onEvent,
                )

            is Mode.MonthView ->
                TimelineMonthView(
                    monthState,
                    monthEvents,
                    onEvent,
                    { date -> onEvent(ViewAction.OpenDay(date)) },
                )
        }
    }
    // Sits after the Box rather than inside it. Toggling a filter sends ToggleFilter and closing
    // sends CloseFilters, both through onEvent.
    if (uiState.filters.show) {
        h.c(
            uiState.filters.filtersCount,
            uiState.filters.activeFilters,
            { filter -> onEvent(TimelineEvent.ToggleFilter(filter)) },
            { onEvent(ViewAction.CloseFilters) },
        )
    }
}

@Composable
internal fun TimelineView(
    navigator: TimelineNavigator,
    onAllMedsLogged: () -> Unit,
    selectedDate: (LocalDate) -> Unit,
    updateHeader: (String) -> Unit,
    viewModel: TimelineViewModel,
) {
    // Keyed on Unit, so it runs once when TimelineView enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) { viewModel.observeHideFiltersTooltip() }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isDayView = uiState.mode is Mode.DayView
    val filtersCount = uiState.filters.activeFilters.size
    // Reruns only when the mode kind or the number of active filters changes. Going from one to
    // two filters in day view reruns it, but swapping one filter for another keeps the count at
    // one and does not.
    LaunchedEffect(isDayView, filtersCount) {
        viewModel.updateHeader(isDayView, filtersCount, selectedDate, updateHeader)
    }
    return Renderer(
        uiState = uiState,
        dayState = viewModel.dayUiState,
        dayEvents = viewModel.dayEvents,
        monthState = viewModel.monthUiState,
        monthEvents = viewModel.monthEvents,
        navigator = navigator,
        onEvent = viewModel::execute,
        onAllMedsLogged = onAllMedsLogged,
        selectedDate = selectedDate,
    )
}
