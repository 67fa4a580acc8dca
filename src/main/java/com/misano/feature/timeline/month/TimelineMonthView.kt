/*
 * Shows a month calendar as a horizontal pager of 1,000 pages, where each page maps to a month by
 * its offset from page 500. Page 500 holds the month that was selected when the view first
 * composed. State and events arrive as StateFlows and are collected into the renderer. Month
 * changes flow both ways: a new selected month scrolls the pager, and a pager that settles on
 * another page sends SelectMonth back through execute. Day taps go out through openDay.
 */
package com.misano.feature.timeline.month

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.getLocale
import com.misano.feature.timeline.MonthViewAction
import com.misano.feature.timeline.month.ui.MonthView
import com.misano.feature.timeline.month.ui.WeekDaysRow
import com.misano.feature.timeline.ui.MonthScrollerView

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

@Composable
fun TimelineMonthView(
    uiState: StateFlow<MonthUiState>,
    events: StateFlow<ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>>,
    execute: (MonthViewAction) -> Unit,
    openDay: (LocalDate) -> Unit,
) {
    val state by uiState.collectAsState()
    val events by events.collectAsState()

    // The key Unit never changes, so OnScreenLaunched fires once when the view enters composition
    // and not on each recomposition.
    LaunchedEffect(Unit) {
        execute(MonthViewAction.OnScreenLaunched)
    }

    Renderer(state, events, execute, openDay)
}

/**
 * Starting in the middle lets the user page about 500 months back and 499 forward from the initial
 * month.
 */
private const val INITIAL_PAGE = 500
private const val TOTAL_PAGE_COUNT = 1_000

@Composable
internal fun Renderer(
    state: MonthUiState,
    events: ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>,
    execute: (MonthViewAction) -> Unit,
    openDay: (LocalDate) -> Unit,
) {
    // This is the fixed anchor for all page arithmetic. It is remembered so that later selections
    // do not shift the mapping from pages to months.
    val initialMonth = remember { state.selectedDate }

    val locale = getLocale()
    val firstDayOfWeek = remember {
        WeekFields.of(locale).firstDayOfWeek
    }

    val pagerState = rememberPagerState(initialPage = INITIAL_PAGE) { TOTAL_PAGE_COUNT }

    // Keep the pager on the page of the selected month
    LaunchedEffect(state.selectedDate) {
        // For example, an initial month of March and a selected month of May give 2, so the pager
        // animates to page 502.
        val monthsDifference = ChronoUnit.MONTHS.between(initialMonth, state.selectedDate)
        pagerState.animateScrollToPage(monthsDifference.toInt() + INITIAL_PAGE)
    }

    // drop(1) skips the first settled page, which is the start page, so that opening the view
    // sends no SelectMonth echoing the current state.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.settledPage
        }.drop(1).collect { page ->
            execute(MonthViewAction.SelectMonth(calculateYearMonth(initialMonth, page)))
        }
    }

    Column {
        // True when today's month differs from the selected month, so the today shortcut only
        // appears away from the current month.
        val hasTodayNotVisible =
            ChronoUnit.MONTHS.between(state.selectedDate, state.today) != 0L
        MonthScrollerView(
            showToday = hasTodayNotVisible,
            selectedDate = state.selectedDate,
            previousMonth = { execute(MonthViewAction.SelectMonth(state.selectedDate.minusMonths(1))) },
            nextMonth = { execute(MonthViewAction.SelectMonth(state.selectedDate.plusMonths(1))) },
            selectToday = remember(execute) { { execute(MonthViewAction.SelectToday) } },
        )

        // Composing one extra page on each side keeps the neighbouring months ready during a
        // swipe.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
        ) { currentPage ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EpsyTheme.colors.neutralGrey50)
            ) {
                WeekDaysRow(firstDayOfWeek = firstDayOfWeek)

                val currentMonth = calculateYearMonth(initialMonth, currentPage)
                MonthView(
                    today = state.today,
                    yearMonth = currentMonth,
                    firstDayOfWeek = firstDayOfWeek,
                    events = events.getOrDefault(currentMonth, persistentMapOf()),
                    onDaySelected = openDay,
                )
            }
        }
    }
}

/**
 * This is the inverse of the page targeting above: page 498 with an initial month of March returns
 * January.
 */
private fun calculateYearMonth(initialMonth: YearMonth, page: Int): YearMonth {
    val monthsDifference = page - INITIAL_PAGE
    return initialMonth.plusMonths(monthsDifference.toLong())
}

@Preview
@Composable
private fun TimelineMonthViewPreview() {
    EpsyTheme {
    }
}
