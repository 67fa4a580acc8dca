/*
 * Turns the latest single-dose medication event and the ranges from LastThirtyDaysUseCase into
 * report card and report state. Both public flows start from the same event stream, where only a
 * change of forceUpdateTrigger gets through. Both use flatMapLatest, so a newer event or range
 * update cancels the work built on the previous one. reportCard maps each range update to one card
 * state. subscribe chains eventProcessor, the totals graph, the two mappers and the card builder
 * in that order, with each step feeding the next.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryHolder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.report.AsNeededReportProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AsNeededMedsProcessor(
    val eventSource: LastEventUseCase,
    val settings: LastThirtyDaysUseCase,
    private val subprocessor: TotalsGraphProcessor,
    private val reportCardProcessor: LastEventReportCardBuilder,
    private val eventProcessor: SideEffectRepositoryProvider,
    private val mapper: SideEffectRepositoryHolder,
    private val reportMapper: AsNeededReportProcessor,
) {

    /**
     * The distinct key is null both for a missing event and for an event whose trigger is null, so
     * a switch between those two does not count as a change.
     */
    suspend fun reportCard(): Flow<Any> =
        eventSource(SingleDoseMedicationEvent::class)
            .distinctUntilChangedBy { it?.forceUpdateTrigger }
            .flatMapLatest { event ->
                if (event == null) {
                    // A missing event yields one default PeriodHealthReportCardState, and that
                    // inner flow then completes.
                    flowOf(PeriodHealthReportCardState())
                } else {
                    // Every event passes the filter, and categoryMapper groups by takenAt. Only
                    // the total and average cards of the built card are kept, in the default theme
                    // color.
                    settings.invoke(SingleDoseMedicationEvent::class).map { ranges ->
                        val card = reportCardProcessor.buildCard(
                            event, ranges,
                            R.string.insights_label_median_doses,
                            R.string.insights_label_total_medication_doses,
                            R.string.insights_label_medication_time,
                            filterPredicate = { true },
                            categoryMapper = { it.takenAt }
                        )
                        PeriodHealthReportCardState(card.totalDosesCard, card.averageDosesCard, ThemeColors.DEFAULT)
                    }
                }
            }

    /**
     * The log line runs when this method is called, not when the returned flow is collected.
     */
    suspend fun subscribe(): Flow<Any>? {
        Timber.d("Initializing AsNeededProcessor")
        return eventSource(SingleDoseMedicationEvent::class)
            .distinctUntilChangedBy { it?.forceUpdateTrigger }
            .flatMapLatest { event ->
                if (event == null) {
                    // A missing event produces one null emission instead of building the report
                    // chain.
                    return@flatMapLatest flowOf(null)
                }
                // Each nested flatMapLatest restarts everything below it, so a range update
                // regenerates the eventProcessor data, the combined report and both mappers.
                // combine writes the mapper's events into medDoseCardEvents only after both
                // sources have emitted once, and only then does anything reach
                // reportCardProcessor.subscribe.
                settings.invoke(SingleDoseMedicationEvent::class).flatMapLatest { ranges ->
                    eventProcessor.generate(event, ranges).flatMapLatest { data ->
                        subprocessor.combineOutputs(data, ranges).flatMapLatest { report ->
                            combine(
                                mapper(event, ranges),
                                reportMapper.subscribe(event, report, ranges)
                            ) { mappedEvents,
                                formattedState
                                ->
                                formattedState.copy(
                                    medDoseCardEvents = mappedEvents
                                )
                            }.flatMapLatest { d ->
                                reportCardProcessor.subscribe(event, report, d)
                            }
                        }
                    }
                }

            }
    }

}
