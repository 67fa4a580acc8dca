/*
 * Renders the timeline screen, switching between a day view and a month view by the view model's
 * current mode, and shows a filters sheet while the filter state asks for it. On first composition
 * it sends a launch action, and all user input goes back to the view model as ViewAction values
 * through execute. Whenever the mode or the number of active filters changes, it rebuilds the
 * scaffold header (a day/month title toggle and a filter button) and passes it to the host through
 * updateHeader.
 */
package com.misano.feature.timeline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import com.misano.epsy.core.ui.designsystem.headers.FilterAction
import com.misano.epsy.core.ui.designsystem.headers.FilterActionWithText
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.feature.timeline.day.TimelineDayView
import com.misano.feature.timeline.month.TimelineMonthView
import com.misano.feature.timeline.ui.FiltersSheetModal
import com.misano.feature.timeline.ui.TimelineTitleView

import java.time.LocalDate

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun TimelineView(
    navigator: TimelineHostNavigator,
    onAllMedsLogged: () -> Unit,
    selectedDate: (LocalDate?) -> Unit,
    updateHeader: (ScaffoldViewState) -> Unit,
    model: TimelineViewModel = koinViewModel(),
) {

    // region Initial setup
    LaunchedEffect(Unit) {
        // A Unit key runs this once when the screen enters composition, not on every
        // recomposition.
        model.execute(ViewAction.OnScreenLaunched)
    }
    // endregion

    val state = model.uiState.collectAsState()

    val daySelected = state.value.mode is Mode.DayView

    val activeFiltersSize = state.value.filters.activeFilters.size

    // Both values are keys because the header lambdas capture them; without a restart the header
    // would keep showing the old mode or filter count.
    LaunchedEffect(daySelected, activeFiltersSize) {
        // Leaving day view clears the host's selected date so it does not keep the last day
        // picked.
        if (!daySelected) {
            selectedDate(null)
        }

        val title = @Composable {
            TimelineTitleView(
                daySelected = daySelected,
                selectDay = { model.execute(ViewAction.OpenDay(null)) },
                selectMonth = { model.execute(ViewAction.OpenMonth) },
            )
        }

        val actions: @Composable (RowScope.() -> Unit) = {
            if (activeFiltersSize != FilterOptionsEnum.entries.size) {
                FilterActionWithText(
                    text = activeFiltersSize.toString(),
                    onFilterClick = { model.execute(ViewAction.OpenFilters) },
                )
            } else {
                FilterAction(
                    onFilterClick = { model.execute(ViewAction.OpenFilters) },
                )
            }
        }

        updateHeader(
            ScaffoldViewState(
                title = title,
                action = actions,
            )
        )
    }

    // Any mode other than these two renders no body content.
    when (state.value.mode) {
        is Mode.DayView -> {
            TimelineDayView(
                navigator = navigator,
                stateFlow = model.dayUiState,
                dayEventsFlow = model.dayEvents,
                allMedsLogged = onAllMedsLogged,
                selectedDate = selectedDate,
                execute = { viewAction -> model.execute(viewAction) },
            )
        }

        is Mode.MonthView -> {
            TimelineMonthView(
                uiState = model.monthUiState,
                events = model.monthEvents,
                execute = { model.execute(it) },
                openDay = { model.execute(ViewAction.OpenDay(day = it)) },
            )
        }

        else -> Unit
    }

    // Dismissing only sends CloseFilters, so the sheet stays until the view model's state sets
    // show to false.
    if (state.value.filters.show) {
        FiltersSheetModal(
            filtersCount = state.value.filters.filtersCount,
            activeFilters = state.value.filters.activeFilters,
            logFilterToggle = { option, checkedValue ->
                model.execute(
                    ViewAction.LogFilterToggle(
                        option = option,
                        hidden = checkedValue,
                    )
                )
            },
            updateActiveFilters = { updatedFilters ->
                model.execute(ViewAction.UpdateActiveFilters(options = updatedFilters))
            },
            onDismiss = { model.execute(ViewAction.CloseFilters) },
        )
    }
}
