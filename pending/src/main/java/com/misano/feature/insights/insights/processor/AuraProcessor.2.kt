/*
 * Builds aura insight state from the latest AuraEvent and the ranges from LastThirtyDaysUseCase.
 * The event stream only lets a change of forceUpdateTrigger through, and flatMapLatest drops the
 * work of a superseded event or range update. reportCard hands each range update to
 * AuraReportCardCollector, which reaches reportCardProcessor through this class's public property.
 * subscribe runs the event insight processor, then combines the report mapper with the day/night
 * processor into AuraGraphsEvents.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.EventInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.report.AuraReportProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AuraProcessor(
    val eventSource: LastEventUseCase,
    val settings: LastThirtyDaysUseCase,
    val subprocessor: TotalsGraphProcessor,
    val reportCardProcessor: LastEventReportCardBuilder,
    val reportMapper: AuraReportProcessor,
    val eventProcessor: EventInsightProcessor,
    val dayNightProcessor: DayNightInsightProcessor,
    val tracker: CycleSegmentPreferenceProvider
) {

    /**
     * A null event emits a single null. Otherwise the inner flow emits one pair per range update
     * for as long as settings keeps emitting.
     */
    suspend fun reportCard(): Flow<Any?> = eventSource(AuraEvent::class)
        .distinctUntilChangedBy { it?.forceUpdateTrigger }
        .flatMapLatest { event ->
            if (event == null) {
                flowOf(null)
            } else {
                // Pairs the event time with a report card built for each range update
                flow<Any?> {
                    settings.invoke().collect(AuraReportCardCollector(this, event, this@AuraProcessor))
                }
            }
        }

    suspend fun subscribe(): Flow<Any>? {
        Timber.d("Initializing AuraProcessor")
        // There is no null check on this path, so a null event goes on to eventProcessor and
        // reportMapper as it is. The pair is built as (day/night result, report mapper result)
        // whatever the lambda names say. So data.first's first, second and third become
        // graphEvents, events and insight, and data.second becomes report. combine waits until
        // both flows have emitted once.
        return eventSource(AuraEvent::class)
            .distinctUntilChangedBy { it?.forceUpdateTrigger }
            .flatMapLatest { event ->
                settings.invoke().flatMapLatest { allData ->
                    eventProcessor.subscribe(event, allData, filterPredicate = { it })
                        .flatMapLatest { report ->
                            combine(
                                reportMapper.subscribe(event, report, allData),
                                dayNightProcessor.generate(report, allData),
                            ) { formattedEvent, formattedState ->
                               Pair(formattedState, formattedEvent)
                            }.map { data ->
                                AuraGraphsEvents(
                                    graphEvents =  data.first.first,
                                    events = data.first.second,
                                    insight = data.first.third,
                                    report = data.second
                                )
                            }
                        }

                }

            }
    }

}
