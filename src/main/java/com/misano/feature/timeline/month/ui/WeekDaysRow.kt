/*
 * Draws one row of narrow, locale-specific weekday initials that starts at a chosen first day of
 * the week. The day order comes from rotating DayOfWeek.entries and is cached per first day, and
 * each label takes an equal share of the width.
 */
package com.misano.feature.timeline.month.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.getLocale

import java.time.DayOfWeek
import java.time.format.TextStyle

@Composable
fun WeekDaysRow(firstDayOfWeek: DayOfWeek) {
    Row(
        modifier = Modifier
            .background(EpsyTheme.colors.neutralGrey60)
            .padding(horizontal = 1.dp)
            .heightIn(min = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        val locale = getLocale()
        // Days of the week rotated so that the row starts at firstDayOfWeek.
        val weekDays = remember(firstDayOfWeek) {
            // Compares by enum order, with MONDAY lowest: for SUNDAY, MONDAY through SATURDAY fall
            // before it, so second + first gives SUNDAY, MONDAY, ..., SATURDAY; for MONDAY nothing
            // falls before it and the declared order stays.
            DayOfWeek.entries
                .partition { it < firstDayOfWeek }
                .let { it.second + it.first }
        }
        weekDays.forEach { weekDay ->
            val text = weekDay.getDisplayName(TextStyle.NARROW, locale)
            // weight(1f) on every label splits the row evenly, however wide each initial is.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = EpsyTheme.typography.c1,
                color = EpsyTheme.colors.neutralGrey30,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun WeekDaysRowPreview() {
    EpsyTheme {
        WeekDaysRow(firstDayOfWeek = DayOfWeek.MONDAY)
    }
}
