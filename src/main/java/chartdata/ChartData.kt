package chartdata

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableMap

/**
 * The totals chart of one time period, keyed by the bar each value belongs to: a day of the week,
 * a week of the month or a month of the year. The date range selected on the chart picks the
 * subtype.
 */
sealed interface ChartData

/** One value per day of the week. */
data class WeekChartData(val data: ImmutableMap<ChartDay, Float>) : ChartData

/** One value per week of the month. */
data class MonthChartData(val data: ImmutableMap<ChartDayOfMonth, Float>) : ChartData

/** One value per month of the year. */
data class YearChartData(val data: ImmutableMap<ChartMonth, Float>) : ChartData

/** A bar of the week chart: one day. */
data class ChartDay(val date: LocalDate)

/**
 * A bar of the month chart: the days of one week of the month. label names the days it covers
 * ("8-14", or "29" for a single day); startDate and endDate are its first and last day.
 */
data class ChartDayOfMonth(
    val label: String,
    val weekOfMonth: Int,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
)

/** A bar of the year chart: one month. */
data class ChartMonth(val yearMonth: YearMonth)
