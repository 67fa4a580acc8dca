/*
 * Builds implant insight state from the latest SingleDoseImplantEvent and the ranges from
 * LastThirtyDaysUseCase. The event stream only lets a change of forceUpdateTrigger through, and
 * flatMapLatest cancels the work of a superseded event or range update. reportCard passes card
 * building to DeviceSwipeImplantCollector, which calls the companion mapEvent. subscribe combines
 * four flows into one DeviceSwipeState: the totals graph over the contraception doses, the
 * day/night insight, a default card and the report mapper.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.report.DeviceSwipeReportProcessor
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

class DeviceSwipeProcessor(
    val eventSource: LastEventUseCase,
    val settings: LastThirtyDaysUseCase,
    val subprocessor: TotalsGraphProcessor,
    private val reportCardProcessor: LastEventReportCardBuilder,
    val dayNightProcessor: DayNightInsightProcessor,
    private val reportMapper: DeviceSwipeReportProcessor,
    private val tracker: CycleSegmentPreferenceProvider
) {

    /**
     * The companion may read the private reportCardProcessor of the passed instance, so the
     * collector can build cards without that property being public.
     */
    companion object {
        fun mapEvent(
            processor: DeviceSwipeProcessor,
            event: SingleDoseImplantEvent,
            state: DataRanges
        ): ReportCardState {
            // filterPredicate is null and categoryMapper groups by the dose date. Only the total
            // and average cards are kept, in the default theme color.
            val card = processor.reportCardProcessor.buildCard(
                event,
                state,
                R.string.insights_label_median_implant,
                R.string.insights_label_total_implant,
                R.string.insights_label_implant_time,
                filterPredicate = null,
                categoryMapper = { it.dose.date }
            )
            return ReportCardState(card.totalDosesCard, card.averageDosesCard, ThemeColors.DEFAULT)
        }
    }

    /**
     * A null event emits a single null. Otherwise each range update yields a pair of the event
     * time and the card from mapEvent.
     */
    suspend fun reportCard(): Flow<Any?> =
        eventSource(SingleDoseImplantEvent::class)
            .distinctUntilChangedBy { it?.forceUpdateTrigger }
            .flatMapLatest { event ->
                if (event == null) {
                    flowOf(null)
                } else {
                    // Pairs the event time with a report card built for each range update
                    flow<Any?> {
                        settings.invoke().collect(DeviceSwipeImplantCollector(this, event, this@DeviceSwipeProcessor))
                    }
                }
            }

    suspend fun subscribe(): Flow<Any>? {
        // The log runs when this method is called, not when the returned flow is collected.
        Timber.d("Initializing DeviceSwipeProcessor")
        // Only the graph input is guarded: a null event or a null contraception list becomes an
        // empty list, while dayNightProcessor and reportMapper get a null event unchanged. combine
        // emits once all four flows have emitted, then again on each change. The lambda names do
        // not match their sources. formattedEvent is the graph output and report is the day/night
        // pair, split into report and insight. card is the default pair of total and average, and
        // formattedState, from reportMapper, fills events.
        return eventSource(SingleDoseImplantEvent::class)
            .distinctUntilChangedBy { it?.forceUpdateTrigger }
            .flatMapLatest { event ->
                settings.invoke().flatMapLatest { allData ->
                        combine(
                            subprocessor.generate(
                                event?.contraception?.map { it.dose }?: emptyList(),
                                allData,
                                R.string.insights_label_deviceSwipe_time
                            ) {
                                it.date
                            },
                            dayNightProcessor.generate(event, allData),
                            reportCardProcessor.default(allData),
                            reportMapper.subscribe(event, allData),
                        ) { formattedEvent,report,card,formattedState ->
                            DeviceSwipeState(
                                graphEvents = formattedEvent.first,
                                report = report.first,
                                insight = report.second,
                                events = formattedState,
                                reportCard = ReportCardState(
                                    totalDosesCard =  card.first,
                                    averageDosesCard = card.second,
                                    color = ThemeColors.DEFAULT
                                )
                            )
                        }
                }
            }
    }
}
