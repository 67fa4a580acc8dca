/*
 * Builds the state of a totals chart for one insight type. The saved chart range (week, month or
 * year) is combined with a date that can be moved, and each pair loads that period's data. Event
 * sources are turned into per-day counts by dayCounts, and other sources already arrive as
 * day-keyed totals. Those day totals become a period label, a header, chart buckets and an
 * optional total text. changeTime shifts the shared date by one unit of the current range, and
 * every flow from invoke reacts to the change.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import chartdata.ChartDay
import chartdata.ChartDayOfMonth
import chartdata.ChartMonth
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.core.ext.TimeFormatter
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.asZonedDateTime
import com.misano.core.ext.mapEachDay
import com.misano.core.ext.startOfDay
import com.misano.feature.insights.insights.core.EventsInRange
import garnozo.GarnoZoEvent
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.EventsForUseCase
import com.misano.feature.insights.insights.core.TimeFrame
import com.misano.feature.insights.insights.core.TotalsChartPreferences
import com.misano.feature.insights.insights.ui.TotalsGraphState
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import resources.ResourceProvider

/**
 * currentDate is shared by changeTime and every flow returned by invoke, so a step made while a
 * chart is collected reaches all of them.
 */
internal class TotalsGraphProcessor(
    private val insightRepository: EventsForUseCase,
    private val typeDataSource: TotalsChartPreferences,
    val resources: ResourceProvider,
    timeFormatter: TimeFormatter
) {
    /**
     * The anchor date passed to the repository to choose the period. It starts at construction
     * time and is set back to now whenever an invoke flow starts collecting.
     */
    private val currentDate = MutableStateFlow<ZonedDateTime>(TimeFormatter.now())

    /**
     * Reads the range preference once with first(), so the step size is the range current at call
     * time. For example, a Month range at 15 March becomes 15 February with Back and 15 April with
     * Forward.
     */
    suspend fun changeTime(type: InsightType, direction: Direction) {
        val reportRange = typeDataSource.observeDefaultTotalsChart(type).first()
        currentDate.update { date ->
            val increase = direction == Direction.Back
            when (reportRange) {
                DateRange.Week -> if (increase) date.minusWeeks(1) else date.plusWeeks(1)
                DateRange.Month -> if (increase) date.minusMonths(1) else date.plusMonths(1)
                DateRange.Year -> if (increase) date.minusYears(1) else date.plusYears(1)
            }
        }
    }

    /**
     * combine re-emits when either the preference or the date changes, and flatMapLatest drops the
     * previous repository flow, so only the newest range and date pair is mapped. The repository
     * result is cast to either EventsInRange or a day-keyed Map of counts.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        type: InsightType,
        reportCardData: KClass<*>,
        target: Int?
    ) =
        typeDataSource.observeDefaultTotalsChart(type)
            .onStart { currentDate.value = TimeFormatter.now() }
            .combine(currentDate) { reportRange, date -> reportRange to date }
            .flatMapLatest { (reportRange, currentDate) ->
                val timeFrame = when (reportRange) {
                    DateRange.Week -> TimeFrame.WEEK

                    DateRange.Month -> TimeFrame.MONTH

                    DateRange.Year -> TimeFrame.YEAR
                }
                // Event types come back as the events of the range, health data as day totals.
                (insightRepository(reportCardData, timeFrame, currentDate) as Flow<Any>).map { result ->
                    val value = if (result is EventsInRange<*>) result.dayCounts() else result as Map<ZonedDateTime, Int>
                    // Period bounds come from the first and last keys, so this relies on the map
                    // being in date order. An empty map makes first() throw.
                    val timeStart = value.keys.first()
                    val timeEnd = value.keys.last()
                    val chartDateText = when (timeFrame) {
                        // The start month is shown only when it differs from the end month. 28
                        // April to 4 May gives "28 Apr-4 May", while 3 to 9 June gives "3-9 Jun".
                        TimeFrame.WEEK -> {
                            val startMonth = timeStart.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                            val endMonth = timeEnd.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                            val sb = StringBuilder()

                            // Start Date
                            sb.append(timeStart.dayOfMonth.toString())
                            if (startMonth != endMonth) {
                                sb.append(" $startMonth")
                            }

                            // End Date
                            sb.append("-")
                            sb.append(timeEnd.dayOfMonth.toString())
                            sb.append(" $endMonth")
                            sb.toString()
                        }

                        // The month label comes from the first day only, for example "March".
                        TimeFrame.MONTH -> timeStart.month.getDisplayName(
                            TextStyle.FULL_STANDALONE,
                            Locale.ENGLISH
                        )

                        TimeFrame.YEAR -> timeStart.year.toString()
                    }
                    // True only when the last day of the range falls before the start of today,
                    // meaning the whole period lies in the past. The result feeds canViewFuture.
                    val isFullRange = value.keys.last() < TimeFormatter.now().startOfDay
                    val header = when (timeFrame) {
                        TimeFrame.WEEK -> resources.getString(R.string.week_totals)
                        TimeFrame.MONTH -> resources.getString(R.string.month_totals)
                        TimeFrame.YEAR -> resources.getString(R.string.year_totals)
                    }
                    val data = when (timeFrame) {
                        // One bar per day, keyed by its local date, with the count converted to
                        // Float.
                        TimeFrame.WEEK -> WeekChartData(value.mapKeys {
                            ChartDay(it.key.toLocalDate())
                        }.mapValues { it.value.toFloat() }.toImmutableMap())

                        // ALIGNED_WEEK_OF_MONTH puts days 1–7 in week 1, 8–14 in week 2 and so on.
                        // A 31-day month therefore gives five buckets, the last labelled "29-31".
                        // groupBy keeps first-seen order, so buckets follow key order.
                        TimeFrame.MONTH -> {
                            // 1. Group the map of day-by-day counts into weeks
                            val weeklyData = value.entries
                                .groupBy { (date, _) ->
                                    // Get the week number within the month (1st, 2nd, etc.)
                                    date.get(ChronoField.ALIGNED_WEEK_OF_MONTH)
                                }
                                // 2. For each week, create a ChartDayOfMonth and sum the total count
                                .map { (weekOfMonth, dailyEntries) ->
                                    val totalForWeek = dailyEntries.sumOf { it.value }

                                    // Create a descriptive label for the week range
                                    val dayRangeLabel = dailyEntries.map { it.key }.let { dates ->
                                        if (dates.first() == dates.last()) dates.first().dayOfMonth.toString()
                                        else "${dates.first().dayOfMonth}-${dates.last().dayOfMonth}"
                                    }
                                    // The bucket's bounds are the first and last days in that week
                                    // group.
                                    val startDate =dailyEntries.map { it.key }.first()
                                    val endDate =dailyEntries.map { it.key }.last()
                                    val weekEntry =
                                        ChartDayOfMonth(dayRangeLabel, weekOfMonth, startDate, endDate)

                                    // Return the Pair for the chart data map
                                    weekEntry to totalForWeek.toFloat()
                                }.toMap()

                            MonthChartData(weeklyData.toImmutableMap())
                        }

                        // Days are grouped by the Month value alone, so one bucket per calendar
                        // month is correct only while the range stays inside one year. Each
                        // bucket's YearMonth is taken from its first day.
                        TimeFrame.YEAR -> {
                            val yearlyData = value.entries
                                .groupBy { (date, _) -> date.month }
                                .map { (month, dailyEntries) ->
                                    val monthAsYearMonth = dailyEntries.first().key.let { YearMonth.from(it) }
                                    val totalForMonth = dailyEntries.sumOf { it.value }
                                    ChartMonth(monthAsYearMonth) to totalForMonth.toFloat()
                                }.toMap()

                            YearChartData(yearlyData.toImmutableMap())
                        }
                    }
                    // target is used as a plural resource id. The plural form is chosen by the
                    // total over the whole range, and that total is also formatted in: daily
                    // counts 2, 0 and 3 give 5. A null target yields an empty string.
                    val targetString = target?.let { dailyTarget ->
                        val totalValue = value.entries.sumOf { it.value }.toInt()
                        resources.getQuantityString(dailyTarget, totalValue, totalValue)
                    } ?: ""
                    TotalsGraphState(
                        timePeriodDisplay = chartDateText,
                        canViewFuture = isFullRange,
                        chartTypeSelector = header,
                        chartData = data,
                        totalDisplay = targetString
                    )
                }
            }

    /**
     * One count per day of the range, starting at zero; each event adds one to the day it happened
     * on.
     */
    private fun EventsInRange<*>.dayCounts(): Map<ZonedDateTime, Int> {
        // mapEachDay supplies one key per day from startDate to endDate, and every value is reset
        // to 0 so days without events still appear.
        val counts = mapEachDay(startDate, endDate, 0).mapValues { 0 }.toMutableMap()
        // Each event's eventAt is reduced to a local date. Any type not listed stops the flow with
        // error().
        events.forEach { event ->
            val eventAt = when (event) {
                is SeizureEvent -> event.eventAt
                is AuraEvent -> event.eventAt
                is JournalEvent -> event.eventAt
                is SideEffectEvent -> event.eventAt
                is SingleDoseImplantEvent -> event.eventAt
                is SingleDoseMedicationEvent -> event.eventAt
                is GarnoZoEvent -> event.eventAt
                else -> error("Unexpected event $event in the totals graph")
            }.asZonedDateTime().toLocalDate()
            // Finds the range day with the same local date by a linear search and adds one to it.
            // Events whose day is outside the range are dropped.
            counts.keys.firstOrNull { it.toLocalDate() == eventAt }?.let { counts[it] = counts.getValue(it) + 1 }
        }
        return counts
    }

    /**
     * The step direction used by changeTime.
     */
    enum class Direction {
        Back,
        Forward
    }
}
