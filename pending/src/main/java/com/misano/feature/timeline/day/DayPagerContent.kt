/*
 * Renders one page of a day pager. The page index is turned into a date relative to today, and
 * that date's events are looked up. The events, the callbacks and the read-only flags are then
 * handed to DayEventsCardView. Because readOnlyState is read during composition, a change to it
 * recomposes the page.
 */
package com.misano.feature.timeline.day

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.day.core.DayEvent
import com.misano.feature.timeline.day.ui.DayEventsCardView
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

internal class DayPagerContent(
    private val eventsByDate: ImmutableMap<LocalDate, ImmutableList<DayEvent>>,
    private val timelineCallbacks: TimelineView,
    private val uiState: DayUiState,
    private val onDateSelected: (LocalDate) -> Unit,
    private val today: LocalDate,
    private val readOnlyState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        pager: PagerScope,
        page: Int,
    ) {
        // Page 5000 is the anchor date; other pages are offset from it in days.
        val date = today.plusDays((page - 5000).toLong())
        // A date with no entry shows an empty list. For example, page 5001 maps to tomorrow and
        // falls back to empty if tomorrow has no events.
        val events = eventsByDate[date] ?: persistentListOf()
        val isReadOnly = readOnlyState.value

        // Keyed on page, so dayPagerEffect restarts only when this slot shows a different page,
        // not on every recomposition.
        LaunchedEffect(page) {
            dayPagerEffect(page, readOnlyState)
        }

        DayEventsCardView(
            isReadOnly,
            events,
            timelineCallbacks,
            uiState.isReadOnly,
            onDateSelected,
        )
    }
}
