/*
 * Shows one day per page in a horizontal pager and keeps the page, the shown month and the
 * selected date in step. TimelineDayView collects both state flows, sends Load once, and forwards
 * date changes and the all-meds-logged event to its callbacks. It then hands everything to
 * Renderer. Renderer turns a selected date into a page to scroll to, and turns a settled page back
 * into a SelectDate action, always counting from the date it was first composed with.
 */
package com.misano.feature.timeline.day

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.g_2
import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.ui.MonthHeader
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.StateFlow

// Pager page that shows the date the renderer was first composed with;
// earlier pages are earlier days, later pages later days.
private const val INITIAL_PAGE = 5000

@Composable
public fun Renderer(
    state: DayUiState,
    dataMap: ImmutableMap<LocalDate, ImmutableList<DayItem>>,
    navigator: TimelineView,
    execute: (TimelineDayAction) -> Unit,
) {
    // Remembered once, so later selection changes never shift the page-to-date mapping.
    val initialDate: LocalDate = remember { state.selectedDate }
    // Pages 0 to 9999 cover the days from initialDate minus 5000 to initialDate plus 4999.
    val pagerState = rememberPagerState(initialPage = INITIAL_PAGE) { 10_000 }
    var displayedMonth by remember { mutableStateOf(YearMonth.now()) }
    var isInitialLoad by remember { mutableStateOf(true) }

    // Keep the pager and the shown month in step with the selected date.
    LaunchedEffect(state.selectedDate) {
        // For example, a selectedDate three days after initialDate gives page 5003, and one two
        // days before gives page 4998.
        val page = INITIAL_PAGE + ChronoUnit.DAYS.between(initialDate, state.selectedDate).toInt()
        if (pagerState.currentPage != page) {
            pagerState.animateScrollToPage(page)
        }
        displayedMonth = YearMonth.from(state.selectedDate)
    }

    // Report the day the user swiped to.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current settled page as soon as collection starts, so
        // SelectDate(initialDate) is sent once at startup, not only after a swipe.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            execute(TimelineDayAction.SelectDate(initialDate.plusDays((page - INITIAL_PAGE).toLong())))
        }
    }

    Column {
        val today = state.today
        val selectedDate = state.selectedDate
        MonthHeader(
            !today.isEqual(selectedDate),
            displayedMonth,
            { execute(TimelineDayAction.Today) },
            { execute(TimelineDayAction.PreviousMonth) },
            { execute(TimelineDayAction.NextMonth) },
        )
        g_2.a(
            today,
            selectedDate,
            { month -> displayedMonth = month },
            { date -> execute(TimelineDayAction.SelectDate(date)) },
        )
        HorizontalPager(
            state = pagerState,
            pageNestedScrollConnection = remember(pagerState) { DayPagerNestedScrollConnection() },
            key = { page -> initialDate.plusDays((page - INITIAL_PAGE).toLong()) },
        ) { page ->
            DayPage(
                dataMap = dataMap,
                navigator = navigator,
                state = state,
                execute = execute,
                date = initialDate.plusDays((page - INITIAL_PAGE).toLong()),
                isInitialLoad = isInitialLoad,
                onInitialLoadShown = { isInitialLoad = false },
            )
        }
    }
}

@Composable
public fun TimelineDayView(
    navigator: TimelineView,
    stateFlow: StateFlow<DayUiState>,
    dataMapFlow: StateFlow<ImmutableMap<LocalDate, ImmutableList<DayItem>>>,
    allMedsLogged: () -> Unit,
    selectedDate: (LocalDate) -> Unit,
    execute: (TimelineDayAction) -> Unit,
) {
    val dataMap by dataMapFlow.collectAsStateWithLifecycle()
    val state by stateFlow.collectAsStateWithLifecycle()
    // The Unit key makes Load run only on the first composition.
    LaunchedEffect(Unit) { execute(TimelineDayAction.Load) }
    LaunchedEffect(state.selectedDate) { selectedDate(state.selectedDate) }
    // The effect restarts only when viewEvent changes value, and the event is reported as consumed
    // after the callback has run.
    LaunchedEffect(state.viewEvent) {
        if (state.viewEvent == DayViewEvent.AllMedsLogged) {
            allMedsLogged()
            execute(TimelineDayAction.ViewEventConsumed)
        }
    }
    Renderer(state, dataMap, navigator, execute)
}
