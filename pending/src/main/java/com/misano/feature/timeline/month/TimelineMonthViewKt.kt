/*
 * Builds the month timeline screen: TimelineMonthView collects the state and events flows and
 * hands their values to Renderer, which stacks MonthHeader over a HorizontalPager. Selection goes
 * both ways. A new selectedDate scrolls the pager, and a settled page is reported through onChange
 * as SelectMonth. Page 500 is tied to the month remembered on first composition, so a page's month
 * is that month plus the page minus 500.
 */
package com.misano.feature.timeline.month

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.ui.learning.ui.SwitchedSupplier
import com.misano.feature.timeline.SelectMonth
import com.misano.feature.timeline.ui.MonthHeader
import com.google.firebase.b_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun TimelineMonthView(
    uiState: StateFlow<MonthUiState>,
    eventsFlow: StateFlow<ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>>,
    execute: (SelectMonth) -> Unit,
    openDay: (LocalDate) -> Unit,
) {
    val state by uiState.collectAsStateWithLifecycle()
    val eventsByMonth by eventsFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so it sends selectedDate as a SelectMonth just once when the view enters
    // composition, reading uiState.value rather than the collected state.
    LaunchedEffect(Unit) {
        execute(SelectMonth(uiState.value.selectedDate))
    }

    Renderer(
        state, eventsByMonth, execute, openDay
    )
}

@Composable
fun Renderer(
    uiState: MonthUiState,
    eventsByMonth: ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>,
    onChange: (SelectMonth) -> Unit,
    onDayClick: (LocalDate) -> Unit,
) {
    // The month selected on first composition is shown on pager page 500.
    val initialMonth = remember { uiState.selectedDate }
    val locale = b_2.b()
    val firstDayOfWeek = remember { WeekFields.of(locale).firstDayOfWeek }
    val pagerState = rememberPagerState(
        initialPage = 500,
        pageCount = remember { SwitchedSupplier(9) }
    )

    LaunchedEffect(uiState.selectedDate) {
        // If selectedDate is two months after initialMonth, the target is page 502; one month
        // before gives 499.
        val page = 500 + ChronoUnit.MONTHS.between(initialMonth, uiState.selectedDate).toInt()
        // Once a swipe settles and is reported, the resulting selectedDate already matches
        // currentPage, so no second scroll starts.
        if (pagerState.currentPage != page) {
            pagerState.animateScrollToPage(page)
        }
    }

    // snapshotFlow also emits the current settledPage when it starts, so initialMonth is reported
    // once on launch from page 500.
    LaunchedEffect(pagerState) {
        // Reports each settledPage change as a month, so pages passed during an animated scroll
        // are not reported.
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                onChange(SelectMonth(initialMonth.plusMonths((page - 500).toLong())))
            }
    }

    Column {
        // Any nonzero month count between selectedDate and today, earlier or later, marks the
        // selection as not the current month.
        val notCurrentMonth = ChronoUnit.MONTHS.between(uiState.selectedDate, uiState.today) != 0L
        // Keyed on uiState so each step starts from the latest selectedDate; index 0 steps back
        // and 1 steps forward.
        val onPrevious = remember(onChange, uiState) { MonthStepAction(onChange, uiState, 0) }
        val onNext = remember(onChange, uiState) { MonthStepAction(onChange, uiState, 1) }
        val onHeaderAction = remember(onChange) { MonthExecuteAction(onChange, 1) }

        MonthHeader(notCurrentMonth, uiState.selectedDate, onPrevious, onNext, onHeaderAction)

        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1
        ) { page ->
            MonthPageRenderer(firstDayOfWeek, uiState, eventsByMonth, onDayClick, initialMonth)(page)
        }
    }
}
