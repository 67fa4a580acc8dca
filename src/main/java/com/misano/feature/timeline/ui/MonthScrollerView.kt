/*
 * Draws a month navigation header. Two chevron buttons forward taps to the previous and next
 * callbacks. An optional "today" text, animated in and out by showToday, calls selectToday. The
 * selected month is shown as a label centered over the row. The composable keeps no state: the
 * caller owns the selected date and the showToday flag, so each tap only calls back and the view
 * changes only when it is recomposed with new values.
 */
package com.misano.feature.timeline.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

@Composable
fun MonthScrollerView(
    showToday: Boolean,
    selectedDate: TemporalAccessor,
    previousMonth: () -> Unit,
    nextMonth: () -> Unit,
    selectToday: () -> Unit,
) {
    // The Box stacks the month label on top of the Row, so the label stays centered across the
    // full width whether or not the today text takes space in the Row.
    Box(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Both buttons use the same chevron drawable, rotated 90 and 270 degrees so that they
            // point in opposite directions.
            IconButton(onClick = previousMonth, modifier = Modifier.pressAnimation()) {
                Icon(
                    painter = painterResource(com.misano.epsy.core.ui.R.drawable.chevron_right_32),
                    contentDescription = stringResource(R.string.timeline_month_scroller_previous),
                    tint = EpsyTheme.colors.primaryEpsyPurple,
                    modifier = Modifier.rotate(90f),
                )
            }
            // When hidden, the today text takes no width, so the previous button then sits
            // directly against the spacer.
            AnimatedVisibility(visible = showToday) {
                Text(
                    text = stringResource(R.string.timeline_month_scroller_today),
                    modifier = Modifier.clickableWithPressAnim(onClick = selectToday),
                    color = EpsyTheme.colors.primaryEpsyPurple,
                    style = EpsyTheme.typography.b2,
                )
            }
            // The weighted spacer takes all remaining width, pushing the next button to the far
            // end.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = nextMonth, modifier = Modifier.pressAnimation()) {
                Icon(
                    painter = painterResource(com.misano.epsy.core.ui.R.drawable.chevron_right_32),
                    contentDescription = stringResource(R.string.timeline_month_scroller_next),
                    tint = EpsyTheme.colors.primaryEpsyPurple,
                    modifier = Modifier.rotate(270f),
                )
            }
        }
        // Month label drawn centered over the navigation row
        Text(
            text = monthFormatter.format(selectedDate),
            modifier = Modifier.align(Alignment.Center),
            color = EpsyTheme.colors.primaryEpsyPurple,
            style = EpsyTheme.typography.s2,
        )
    }
}

@Preview
@Composable
private fun SelectedMonthPreview() {
    // The preview uses today's date and empty callbacks, with the today text shown.
    EpsyTheme {
        MonthScrollerView(
            showToday = true,
            selectedDate = LocalDate.now(),
            previousMonth = {},
            nextMonth = {},
            selectToday = {},
        )
    }
}

/**
 * The formatter uses the default locale for the short month name, followed by a four-digit year.
 * selectedDate must expose month-of-year and year fields: a LocalDate works, while a LocalTime
 * would make format throw.
 */
private val monthFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
