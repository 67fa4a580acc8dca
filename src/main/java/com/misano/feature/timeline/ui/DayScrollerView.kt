/*
 * Shows a horizontally scrolling strip of days around `today` and reports taps and the month in
 * view. Each list index maps to a date by its distance from a middle index. Tapping a day calls
 * `selectDay`, and the strip animates to whatever `selectedDay` the caller passes back. While the
 * list scrolls, a flow over the visible items reports the month of the first day past about the
 * middle of the row, only when that month changes.
 */
package com.misano.feature.timeline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

import kotlin.random.Random

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The huge item count leaves room to scroll a long way in both directions from the start index.
 */
private const val TOTAL_PAGE_COUNT: Int = Int.MAX_VALUE
/**
 * This index is `today`, so for example index `INITIAL_PAGE + 3` shows today plus three days.
 */
private const val INITIAL_PAGE: Int = TOTAL_PAGE_COUNT / 2

@Composable
fun DayScrollerView(
    today: LocalDate,
    selectedDay: LocalDate,
    onScrollMonth: (YearMonth) -> Unit,
    selectDay: (LocalDate) -> Unit,
) {
    Column(Modifier.background(EpsyTheme.semanticColors.cardContainer), Arrangement.spacedBy(8.dp)) {
        HorizontalDivider()
        BoxWithConstraints {
            val density = LocalDensity.current

            // Offset used when scrolling a day into view, derived from the row width
            fun scrollToOffset(): Int = with(density) {
                -((maxWidth - 56.dp) / 2).roundToPx()
            }

            // The first visible item beyond this offset decides the reported month
            val onScrollOffset = remember(maxWidth) {
                // For example, a 360dp row gives 180 - 56 = 124dp, in pixels; the 56dp matches a
                // day cell's minimum height, not its width.
                with(density) { (maxWidth / 2 - 56.dp).roundToPx() }
            }
            // The list starts on today, and the negative offset shifts it by half the spare width
            // so today sits near the centre on the first frame.
            val state = rememberLazyListState(INITIAL_PAGE, scrollToOffset())
            LaunchedEffect(selectedDay) {
                // This is negative for past days; adding `INITIAL_PAGE` turns it back into a list
                // index.
                val selectedIndex = ChronoUnit.DAYS.between(today, selectedDay).toInt()
                // The effect restarts on each new `selectedDay`, which cancels any scroll
                // animation still running.
                state.animateScrollToItem(selectedIndex + INITIAL_PAGE, scrollToOffset())
            }
            // Keyed on the list state, so one collector lives as long as that state and also
            // reports the starting month after the first layout.
            LaunchedEffect(state) {
                // Each layout pass yields the visible items. Dropping repeats by index skips
                // passes where the deciding day is unchanged, and dropping repeats by `YearMonth`
                // means `onScrollMonth` fires only when the month really changes.
                snapshotFlow { state.layoutInfo.visibleItemsInfo }
                    .map { it.firstOrNull { itemInfo -> itemInfo.offset > onScrollOffset } }
                    .filterNotNull()
                    .distinctUntilChangedBy { it.index }
                    .map { YearMonth.from(today.plusDays((it.index - INITIAL_PAGE).toLong())) }
                    .distinctUntilChanged()
                    .collect { onScrollMonth(it) }
            }
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each index turns into a date with the same offset arithmetic used by the scroll
                // effects.
                items(TOTAL_PAGE_COUNT) { index ->
                    val displayDay = today.plusDays((index - INITIAL_PAGE).toLong())
                    // `isEqual` compares only the calendar date, so the focus border follows
                    // whatever `selectedDay` the caller passes in.
                    val focused = displayDay.isEqual(selectedDay)
                    val onClick = { selectDay(displayDay) }
                    // Today's cell differs only in its unfocused border colour and a larger
                    // day-number style.
                    if (displayDay.isEqual(today)) {
                        Today(displayDay, focused, onClick)
                    } else {
                        OtherDay(displayDay, focused, onClick)
                    }
                }
            }
        }
        HorizontalDivider()
    }
}

@Composable
private fun Today(date: LocalDate, focused: Boolean, onClick: () -> Unit) {
    // The minimum size of 40 by 56dp keeps cells the same size whatever the locale's weekday
    // labels are.
    Column(
        Modifier
            .clickableWithPressAnim(onClick = onClick)
            .border(
                width = 2.dp,
                color = if (focused) EpsyTheme.colors.primaryEpsyPurple else EpsyTheme.colors.neutralGrey45,
                shape = RoundedCornerShape(12.dp)
            )
            .sizeIn(minWidth = 40.dp, minHeight = 56.dp)
            .padding(2.dp),
        Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        Text(date.dayOfMonth.toString(), style = EpsyTheme.typography.b2, color = EpsyTheme.colors.neutralGrey20)
        Text(
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            style = EpsyTheme.typography.c1, color = EpsyTheme.colors.neutralGrey20
        )
    }
}

@Composable
private fun OtherDay(date: LocalDate, focused: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .clickableWithPressAnim(onClick = onClick)
            .border(
                width = 2.dp,
                color = if (focused) EpsyTheme.colors.primaryEpsyPurple else EpsyTheme.colors.neutralGrey50,
                shape = RoundedCornerShape(12.dp)
            )
            .sizeIn(minWidth = 40.dp, minHeight = 56.dp)
            .padding(2.dp),
        Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        // The footnote style sets the day number of ordinary days apart from today's `b2` style.
        Text(date.dayOfMonth.toString(), style = EpsyTheme.typography.footnote, color = EpsyTheme.colors.neutralGrey20)
        Text(
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            style = EpsyTheme.typography.c1, color = EpsyTheme.colors.neutralGrey20
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DayScrollerPreview() {
    EpsyTheme {
        // Choosing a selected day one to five days back shows the focus border and the starting
        // scroll on a past day rather than on today.
        DayScrollerView(
            today = LocalDate.now(),
            selectedDay = LocalDate.now().minusDays(Random.nextLong(1, 6)),
            onScrollMonth = {},
            selectDay = {}
        )
    }
}
