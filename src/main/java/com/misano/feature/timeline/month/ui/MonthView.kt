/*
 * Draws one month as a seven-column grid of day cells inside a vertically scrolling FlowRow.
 * MonthView works out how many empty cells come before day 1 and after the last day so weeks line
 * up under the chosen first weekday, then emits one MonthCell per date. Each cell shows the day
 * number and up to three rows of event chips, folding extra events into a "+N" chip. Chip icons
 * and colours come from resForDayEvent, and cell height is measured from the b2 text style so
 * every cell fits four rows.
 */
package com.misano.feature.timeline.month.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import com.misano.epsy.core.ui.utils.ifTrue
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Draws lead blanks, then the month's days, then trailing blanks. Only the total count and order
 * of those items put each date in the correct weekday column.
 */
@Composable
fun MonthView(
    today: LocalDate,
    firstDayOfWeek: DayOfWeek,
    yearMonth: YearMonth,
    events: ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>,
    onDaySelected: (LocalDate) -> Unit
) {
    // The height is shared by every cell, blanks included, so all rows are equal.
    val cellHeight = rememberCellHeight()

    val firstDayOfMonth = remember(yearMonth) { yearMonth.atDay(1) }
    // Number of empty cells before day 1, counted from firstDayOfWeek.
    val offsetDays = rememberLeadBlanks(yearMonth, firstDayOfMonth, firstDayOfWeek)
    // Number of empty cells after the last day, so the final row also has seven items.
    val trailingOffsetDays = rememberTrailingBlanks(offsetDays, firstDayOfMonth)

    // With maxItemsInEachRow = 7, the FlowRow wraps after every seventh item, which turns the flat
    // list of blanks and days into week rows.
    FlowRow(
        modifier = Modifier
            .padding(1.dp)
            .verticalScroll(rememberScrollState())
            // extra space below the last row
            .padding(bottom = 72.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        maxItemsInEachRow = 7
    ) {
        // weight(1f) splits each row's width equally across its seven items. Spacers use the same
        // modifier so blank slots are as wide as day cells.
        val cellModifier = Modifier
            .height(cellHeight)
            .weight(1f)

        //draw lead blanks
        repeat(offsetDays) {
            Spacer(modifier = cellModifier)
        }

        (1..firstDayOfMonth.lengthOfMonth()).forEach { day ->
            val date = yearMonth.atDay(day)
            // Days with no entry in the events map get an empty list and show only the day number.
            MonthCell(
                isToday = date.isEqual(today),
                day = day,
                events = events.getOrDefault(date, persistentListOf()),
                modifier = cellModifier
            ) {
                onDaySelected(date)
            }
        }

        //draw trailing blanks
        repeat(trailingOffsetDays) {
            Spacer(modifier = cellModifier)
        }
    }
}

/**
 * Draws a day number above its event chips. Today's cell gets a purple border on top of the grey
 * rounded background.
 */
@Composable
private fun MonthCell(
    isToday: Boolean,
    day: Int,
    events: ImmutableList<MonthDayEvent>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val tempModifier = modifier.clickableWithPressAnim(onClick = onClick)
    Column(
        modifier = tempModifier
            .background(color = EpsyTheme.colors.neutralGrey70, RoundedCornerShape(4.dp))
            .ifTrue(
                isToday,
                Modifier.border(
                    width = 2.dp,
                    color = EpsyTheme.colors.primaryEpsyPurple,
                    shape = RoundedCornerShape(4.dp)
                )
            )
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = day.toString(),
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.footnote
        )

        // Four or more events would overflow the cell, so only the first two get chips and the
        // rest are summed into one "+N" chip, keeping at most three rows. For example, counts 1,
        // 2, 3 and 4 show chips for 1 and 2 and then "+7". The overflow adds up each event's
        // count, not the number of events.
        if (events.size > 3) {
            events.take(2).forEach {
                DayChip(it)
            }
            val overflowCount = events.drop(2).sumOf { it.count }
            OverflowChip(overflowCount)
        } else {
            events.forEach {
                DayChip(it)
            }
        }
    }
}

/**
 * Shows the summed count of the hidden events with a leading plus sign.
 */
@Composable
private fun OverflowChip(count: Int) {
    Text(
        modifier = Modifier.heightIn(min = 16.dp),
        text = "+${count}",
        color = EpsyTheme.colors.primaryEpsyPurple,
        style = EpsyTheme.typography.b2
    )
}

/**
 * Looks up the icon and colour for the event type and shows them with the event's count.
 */
@Composable
private fun DayChip(event: MonthDayEvent) {
    val (icon, color) = resForDayEvent(event.type)
    Chip(event.count, icon, color)
}

/**
 * Draws a full-width coloured bar with the icon at the start and the count at the end, at least
 * 16dp tall.
 */
@Composable
private fun Chip(count: Int, iconId: Int, color: Color) {
    Row(
        modifier = Modifier
            .background(color, RoundedCornerShape(4.dp))
            .heightIn(min = 16.dp)
            .padding(end = 4.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Image(
            modifier = Modifier,
            painter = painterResource(iconId),
            contentDescription = null
        )
        Text(
            modifier = Modifier,
            text = count.toString(),
            color = EpsyTheme.colors.neutralGrey70,
            style = EpsyTheme.typography.b2
        )
    }
}

/**
 * The result is cached for each pair of lead count and month date.
 */
@Composable
private fun rememberTrailingBlanks(
    days: Int,
    date: LocalDate
): Int {
    // Example: a 31-day month with 3 lead blanks gives 34 % 7 = 6, so 7 - 6 = 1 trailing blank.
    // When the total is already a multiple of seven, the formula gives 7, which is turned into 0
    // so no empty row is added.
    return remember(days, date) {
        // blanks needed to complete the last week row
        val trailing = 7 - (date.lengthOfMonth() + days) % 7
        if (trailing < 7) trailing else 0
    }
}

/**
 * DayOfWeek ordinals run from MONDAY = 0 to SUNDAY = 6. Example: a week starting on Sunday (6) and
 * a month starting on Wednesday (2) gives (2 + 1) % 7 = 3 blanks, for Sunday, Monday and Tuesday.
 * The value is cached by month only.
 */
@Composable
private fun rememberLeadBlanks(
    month: YearMonth,
    date: LocalDate,
    week: DayOfWeek
): Int {
    return remember(month) {
        (date.dayOfWeek.ordinal + (7 - week.ordinal)) % 7
    }
}

/**
 * Measures a single "1" in the b2 style, adds 4dp to each line and allows four lines (the day
 * number plus three chip rows), then adds another 4dp.
 */
@Composable
private fun rememberCellHeight(): Dp {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val b2 = EpsyTheme.typography.b2
    // remember has no keys here, so the height is measured once and kept for as long as this call
    // site stays in the composition.
    return remember {
        with(density) {
            ((textMeasurer.measure(text = "1", style = b2).size.height.toDp() + 4.dp) * 4) + 4.dp
        }
    }
}

/**
 * The when covers every MonthDayEventType with no else branch, so a new type will not compile
 * until it gets an icon and colour here. QUESTIONNAIRE reuses the appointment icon but has its own
 * colour.
 */
@Composable
private fun resForDayEvent(type: MonthDayEventType): Pair<Int, Color> {
    return when (type) {
        MonthDayEventType.APPOINTMENT -> R.drawable.appointment_16_filled to EpsyTheme.colors.secondaryIndigo
        MonthDayEventType.AURA -> R.drawable.aura_16_filled to EpsyTheme.colors.secondaryIndigo
        MonthDayEventType.JOURNAL -> R.drawable.life_event_16_filled to EpsyTheme.colors.secondaryEmerald
        MonthDayEventType.MEDICATION_TAKEN -> R.drawable.medication_16_filled to EpsyTheme.colors.secondaryTeal
        MonthDayEventType.MISSED_MED -> R.drawable.missed_med_16_filled to EpsyTheme.colors.primaryEpsyPink
        MonthDayEventType.QUESTIONNAIRE -> R.drawable.appointment_16_filled to EpsyTheme.colors.secondaryMarine
        MonthDayEventType.SEIZURE -> R.drawable.seizure_16_filled to EpsyTheme.colors.secondaryViolet
        MonthDayEventType.SIDE_EFFECT -> R.drawable.side_effect_16_filled to EpsyTheme.colors.secondaryOrange
        MonthDayEventType.SINGLE_DEVICE_DOSE -> R.drawable.as_needed_device_16_filled to EpsyTheme.colors.secondaryTeal
        MonthDayEventType.SINGLE_MEDICATION_DOSE -> R.drawable.as_needed_med_16_filled to EpsyTheme.colors.secondaryTeal
    }
}

/**
 * Previews the current month with no events and Sunday as the first day of the week, as in the US
 * locale.
 */
@Preview
@Composable
private fun MontViewPreview() {
    EpsyTheme {
        MonthView(
            today = LocalDate.now(),
            firstDayOfWeek = WeekFields.of(Locale.US).firstDayOfWeek,
            yearMonth = YearMonth.now(),
            events = persistentMapOf(),
            onDaySelected = { }
        )
    }
}
