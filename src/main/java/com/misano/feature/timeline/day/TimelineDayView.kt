/*
 * Renders a day-by-day timeline in which a horizontal pager shows one day's event card per page,
 * below a month scroller and a day scroller. TimelineDayView collects the UI state and the
 * per-date event map from the two flows. It reports screen launch, date changes and the
 * all-meds-logged event to its callers, then passes the current values to Renderer. Renderer maps
 * each page index to a date counted from the date selected on first composition. It keeps the
 * pager in step with state.selectedDate and sends MoveDay when the user settles on another page.
 */
package com.misano.feature.timeline.day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.tooling.preview.Preview

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.DayViewAction
import com.misano.feature.timeline.TimelineHostNavigator
import com.misano.feature.timeline.day.ui.DayEventsCardView
import com.misano.feature.timeline.ui.DayScrollerView
import com.misano.feature.timeline.ui.MonthScrollerView

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

@Composable
fun TimelineDayView(
    navigator: TimelineHostNavigator,
    stateFlow: StateFlow<DayUiState>,
    dayEventsFlow: StateFlow<PersistentMap<LocalDate, ImmutableList<DayEvent>>>,
    allMedsLogged: () -> Unit,
    selectedDate: (LocalDate) -> Unit,
    execute: (DayViewAction) -> Unit,
) {
    // Both states are read through .value below, so any new emission recomposes this function and
    // restarts the effects keyed on their contents.
    val dayEvents = dayEventsFlow.collectAsState()
    val uiState = stateFlow.collectAsState()

    // Keyed on Unit, so OnScreenLaunched is sent once each time this view enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        execute(DayViewAction.OnScreenLaunched)
    }

    // Also runs on first composition, so the caller learns the initial date as well as later
    // changes.
    LaunchedEffect(uiState.value.selectedDate) {
        selectedDate(uiState.value.selectedDate)
    }

    // Because the effect is keyed on viewEvent, it does not fire again while the same value stays
    // in state; ObservedDayViewEvent is sent right after the callback.
    LaunchedEffect(uiState.value.viewEvent) {
        with(uiState.value) {
            if (viewEvent is ViewEvent.AllMedsLogged) {
                allMedsLogged()
                execute(DayViewAction.ObservedDayViewEvent)
            }
        }
    }

    with(uiState) {
        Renderer(
            state = value,
            dayEvents = dayEvents.value,
            navigator = navigator,
            execute = execute,
        )
    }
}

@Composable
internal fun Renderer(
    state: DayUiState,
    dayEvents: PersistentMap<LocalDate, ImmutableList<DayEvent>>,
    navigator: TimelineHostNavigator,
    execute: (DayViewAction) -> Unit,
) {
    // Captured once and never updated, so page INITIAL_PAGE always stands for this date; every
    // page-to-date conversion in this function depends on it.
    val startDate = remember { state.selectedDate }

    // Starting mid-range leaves 5,000 pages of room backward and 4,999 forward.
    val pagerState =
        rememberPagerState(initialPage = INITIAL_PAGE, pageCount = { TOTAL_PAGE_COUNT })

    // Kept apart from selectedDate so the day scroller can change the shown month without
    // selecting a day; the effect below resets it to the selected date's month.
    var displayMonth: YearMonth by remember { mutableStateOf(YearMonth.now()) }
    // Shared by all pages: once any page other than INITIAL_PAGE is composed it turns false and
    // stays false, so even the first page stops animating on its next recomposition.
    var animate by remember { mutableStateOf(true) }

    LaunchedEffect(state.selectedDate) {
        /**
         * Each page is one day, offset from INITIAL_PAGE by its distance to the start date.
         * Backward moves and forward moves of up to three days animate; others jump directly.
         */
        val daysBetweenStartAndSelected = ChronoUnit.DAYS.between(startDate, state.selectedDate)

        // Example with start 1 March: selecting 5 March gives 4, so page 5,004 is reached by a
        // jump; selecting 28 February gives -1, so page 4,999 is reached by animation; 0 covers
        // the first run, when the pager already sits on INITIAL_PAGE.
        if (daysBetweenStartAndSelected == 0L || daysBetweenStartAndSelected > 3L) {
            pagerState.scrollToPage(daysBetweenStartAndSelected.toInt() + INITIAL_PAGE)
        } else {
            pagerState.animateScrollToPage(daysBetweenStartAndSelected.toInt() + INITIAL_PAGE)
        }

        // Set only after the scroll call returns, so the header month changes once the pager has
        // moved.
        displayMonth = YearMonth.from(state.selectedDate)
    }

    LaunchedEffect(pagerState) {
        // drop(1) skips the settled page present at start, so no MoveDay is sent for the already
        // selected date; a settled page of 5,002 sends MoveDay for startDate plus two days, and
        // the resulting selectedDate change re-runs the effect above against the page already
        // shown.
        snapshotFlow { pagerState.settledPage }.drop(1).collect {
            execute(DayViewAction.MoveDay(startDate.plusDays((it - INITIAL_PAGE).toLong())))
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MonthScrollerView(
            showToday = !state.today.isEqual(state.selectedDate),
            selectedDate = displayMonth,
            previousMonth = { execute(DayViewAction.PreviousMonth) },
            nextMonth = { execute(DayViewAction.NextMonth) },
            selectToday = { execute(DayViewAction.SelectToday) },
        )

        DayScrollerView(
            today = state.today,
            selectedDay = state.selectedDate,
            onScrollMonth = { displayMonth = it },
            selectDay = { execute(DayViewAction.MoveDay(it)) },
        )

        // No-op connection: the pager consumes no nested scroll deltas
        val mCustomNestedScrollConnection = remember(pagerState) {
            object : NestedScrollConnection {
            }
        }

        // Each page is keyed by its date, which is unique per index because startDate never
        // changes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            key = {
                calculateDateKey(startDate, it)
            },
            pageNestedScrollConnection = mCustomNestedScrollConnection,
        ) { pageIndex ->
            val pageDate = calculateDateKey(startDate, pageIndex)

            // A date with no entry in the map shows an empty list, so every page still renders a
            // card.
            val events = dayEvents[pageDate] ?: persistentListOf()

            /* lets only animate the original date */
            LaunchedEffect(pageIndex) {
                if (pageIndex != INITIAL_PAGE) {
                    animate = false
                }
            }

            DayEventsCardView(
                animate = animate,
                dayEvents = events,
                navigator = navigator,
                isReadOnly = state.isReadOnly,
                execute = execute,
            )
        }
    }
}

/**
 * Shared by the key and content lambdas so both map an index to the same date; index 4,997 gives
 * startDate minus three days.
 */
private fun calculateDateKey(startDate: LocalDate, it: Int): LocalDate =
    startDate.plusDays((it - INITIAL_PAGE).toLong())

/**
 * Navigator handed to both previews below, which only render the initial state.
 */
internal val navigatorForPreview = object : TimelineHostNavigator {
    override fun editJournal(id: String) {
        TODO("Not yet implemented")
    }

    override fun editSeizure(id: String) {
        TODO("Not yet implemented")
    }

    override fun openSeizureVideo(seizureId: String) {
        TODO("Not yet implemented")
    }

    override fun editSideEffect(id: String) {
        TODO("Not yet implemented")
    }

    override fun editAura(id: String) {
        TODO("Not yet implemented")
    }

    override fun editAppointment(id: String) {
        TODO("Not yet implemented")
    }

    override fun completeQuestionnaire(appointmentId: String) {
        TODO("Not yet implemented")
    }

    override fun reviewQuestionnaire(questionnaireId: String) {
        TODO("Not yet implemented")
    }

    override fun setupMedReminders() {
        TODO("Not yet implemented")
    }

    override fun editMedication(
        medicationsIds: List<String>,
        timeIds: List<String>,
        medEventsIds: List<String>,
        timeStamp: Temporal.DateTime,
    ) {
        TODO("Not yet implemented")
    }

    override fun editAsNeededDevice(id: String) {
        TODO("Not yet implemented")
    }

    override fun editAsNeededMedication(id: String) {
        TODO("Not yet implemented")
    }
}

/**
 * Both previews use DayUiState.INITIAL, an empty event map and no-op callbacks; they differ only
 * in preview name.
 */
@Preview(name = "Lights Off", showBackground = true, showSystemUi = true)
@Composable
private fun TimelineDayViewPreviewDark() {
    EpsyTheme {
        TimelineDayView(
            navigator = navigatorForPreview,
            stateFlow = MutableStateFlow(DayUiState.INITIAL),
            dayEventsFlow = MutableStateFlow(persistentMapOf()),
            allMedsLogged = {},
            selectedDate = {},
            execute = {},
        )
    }
}

@Preview(name = "Lights On", showBackground = true, showSystemUi = true)
@Composable
private fun TimelineDayViewPreview() {
    EpsyTheme {
        TimelineDayView(
            navigator = navigatorForPreview,
            stateFlow = MutableStateFlow(DayUiState.INITIAL),
            dayEventsFlow = MutableStateFlow(persistentMapOf()),
            allMedsLogged = {},
            selectedDate = {},
            execute = {},
        )
    }
}

/**
 * Together with TOTAL_PAGE_COUNT, valid indices run 0 to 9,999, so the pager covers startDate
 * minus 5,000 days through startDate plus 4,999 days.
 */
private const val INITIAL_PAGE = 5_000
private const val TOTAL_PAGE_COUNT = 10_000
