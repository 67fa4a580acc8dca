/*
 * Turns a stream of selected date ranges into chart card data for one event type, and reloads
 * whenever the range or the shared current date changes. Each range emission first resets the
 * shared currentDate to now. combine then pairs the mapped TimeFrame with the latest date, and
 * flatMapLatest subscribes to the repository's events for that pair, cancelling the previous
 * subscription. Each repository emission becomes an EventCardData with group counts, date labels,
 * a formatted total and strings from TypeDataSource and resources. Because currentDate is a
 * MutableStateFlow supplied from outside, any other writer to it also triggers a reload.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.EventsForUseCase
import com.misano.feature.insights.insights.core.TimeFrame
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import resources.ResourceProvider

class TotalsGraphProcessor(
    private val insightRepository: EventsForUseCase,
    private val typeDataSource: TypeDataSource,
    private val resources: ResourceProvider,
    private val currentDate: MutableStateFlow<ZonedDateTime>,
) {

    enum class Direction {
        Forward,
        Back,
    }

    @Suppress("unused")
    suspend fun changeTime(type: InsightType, direction: Direction): ZonedDateTime {
        TODO()
    }

    /**
     * Returns a cold Flow, so nothing is loaded until it is collected. chartTitle may be null and
     * is passed as is to both toDataPoints and resources.getString.
     */
    operator fun invoke(
        range: Flow<DateRange>,
        eventType: KClass<*>,
        chartTitle: Int?,
    ) =
        range
            .onEach {
                // Whenever the user switches from week/month/year,
                // center it on the present day
                currentDate.update { TimeFormatter.now() }
            }
            .combine(currentDate) { r, time ->
                when (r) {
                    // Each DateRange maps to the TimeFrame of the same name; this when has no else
                    // branch, so adding a DateRange value requires a case here.
                    DateRange.Week -> TimeFrame.WEEK
                    DateRange.Month -> TimeFrame.MONTH
                    DateRange.Year -> TimeFrame.YEAR
                } to time
            }
            .flatMapLatest { (timeFrame, currentDate) ->
                insightRepository
                    .eventsFor(eventType, timeFrame, currentDate)
                    .map mapper@{
                        // Builds one label per previousWeeks entry from the local date of that
                        // entry's last event: month abbreviation with day of month for WEEK, month
                        // abbreviation for MONTH, four-digit year for YEAR. An entry with no
                        // events, or any other TimeFrame, still gets a label, which is empty.
                        val weeksAsDateLabels = it.previousWeeks.map { week ->
                            week.lastOrNull()?.placedAt?.toLocalDate()?.let { date ->
                                when (timeFrame) {
                                    TimeFrame.WEEK -> DateTimeFormatter.ofPattern("MMM dd")
                                        .format(date)

                                    TimeFrame.MONTH -> DateTimeFormatter.ofPattern("MMM")
                                        .format(date)

                                    TimeFrame.YEAR -> DateTimeFormatter.ofPattern("yyyy")
                                        .format(date)

                                    else -> ""
                                }
                            } ?: ""
                        }

                        val eventQuantities = typeDataSource.toDataPoints(it, titleRes = chartTitle)
                            .map { v -> v.chartTitle }

                        // points holds the number of events in each group of the loaded data.
                        // summaryValue and summaryDescription both come from its amount, and the
                        // description receives it truncated to Int.
                        EventCardData(
                            points = it.map { w -> w.size },
                            labels = weeksAsDateLabels,
                            summaryValue = it.amount.formatDecimals(),
                            summaryDescription =
                                typeDataSource.getSummaryDescription(
                                    timeFrame = timeFrame,
                                    eventQuantity = it.amount.toInt(),
                                    eventType = eventType,
                                ),
                            title = resources.getString(chartTitle),
                            warningText = typeDataSource.warningText(),
                            subTitles = eventQuantities,
                        )
                    }
            }
}
