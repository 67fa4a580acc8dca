/*
 * Fills a FlowRow with one calendar month: leadingCount spacers, then a cell per day, then
 * trailingCount spacers. All of them share one modifier with a fixed cellHeight and equal weight.
 * With highlightsSelection set, each day is drawn by DayHighlight; otherwise DayCell draws it with
 * its stats and a click action.
 */
package app.calendar

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import java.time.LocalDate
import java.time.YearMonth

public class CalendarMonthContent(
public val cellHeight: Dp,
public val leadingCount: Int,
public val month: LocalDate,
public val trailingCount: Int,
public val yearMonth: YearMonth,
public val highlightsSelection: Boolean,
public val selectedDate: LocalDate,
public val dayStats: ImmutableMap<LocalDate, ImmutableList<*>>,
public val onDateClick: (LocalDate) -> Unit
) {
  @androidx.compose.runtime.Composable public fun Content(scope: androidx.compose.foundation.layout.FlowRowScope): Unit {
    val modifier = with(scope) { Modifier.height(cellHeight).weight(1.0f, true) }
    repeat(leadingCount) {
      androidx.compose.foundation.layout.Spacer(modifier)
    }
    // The day count comes from month but the dates come from yearMonth, so yearMonth needs at
    // least that many days or atDay throws DateTimeException.
    for (day in 1..month.lengthOfMonth()) {
      val date = yearMonth.atDay(day)
      if (highlightsSelection) {
        app.calendar.DayHighlight(day, modifier, date.isEqual(selectedDate))
      } else {
        val isSelected = date.isEqual(selectedDate)
        // Days absent from dayStats get an empty list.
        val stats = dayStats.getOrDefault(date, persistentListOf())
        // Keyed on the callback and the date, so the same action object is reused across
        // recompositions until either one changes.
        val onClick = remember(onDateClick, date) { app.calendar.DateSelectAction(onDateClick, date, 0) }
        app.calendar.DayCell(isSelected, day, stats, modifier, onClick)
      }
    }
    repeat(trailingCount) {
      androidx.compose.foundation.layout.Spacer(modifier)
    }
  }
}
