/*
 * Builds the aura insight. For the latest aura event it joins the event ranges, the totals graph
 * and the stored day/night time preference into one PopulatedDurationDayNightState, and it also
 * offers the report card on its own. Both methods use flatMapLatest over the latest-event flow, so
 * every upstream emission cancels the previous inner flow. There is no dedupe step, so even a
 * repeated emission of the same event restarts that work. A null event gives EmptyInsightState
 * from subscribe and null from reportCard.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AuraReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState
import com.misano.feature.insights.insights.ui.ReportCardState
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.EventInsightProcessor
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.InsightsFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * subprocessor and reportMapper are visible outside the class; every other collaborator is private
 * and used only inside the two flows.
 */
internal class AuraProcessor @Inject constructor(
    private val eventSource: LastEventUseCase,
    private val settings: LastThirtyDaysUseCase,
    internal val subprocessor: TotalsGraphProcessor,
    private val reportCardProcessor: LastEventReportCardBuilder,
    val reportMapper: AuraReportProcessor,
    private val eventProcessor: EventInsightProcessor,
    private val subprocessorD: DayNightInsightProcessor,
    private val tracker: CycleSegmentPreferenceProvider
) {
    /**
     * Emits EmptyInsightState while there is no aura event. Otherwise it emits a
     * PopulatedDurationDayNightState that is rebuilt whenever any of its inputs change.
     */
    suspend fun subscribe(): Flow<InsightsFilter> {
        Timber.v("Initializing AuraProcessor")
        // Generic casts are erased at runtime, so this only retypes the flow for the compiler so
        // that the lambda below can read AuraEvent fields.
        val auraFlow = eventSource.invoke(AuraEvent::class) as Flow<AuraEvent?>

        return auraFlow.flatMapLatest {
            Timber.v("AuraProcessor new aura [$it]")

            // When there is no aura yet, the empty state is emitted and the settings, totals and
            // day/night subscriptions are never started.
            if (it == null) {
                Timber.v("AuraProcessor emitting empty state")
                return@flatMapLatest flowOf(EmptyInsightState)
            }

            val settingsFlow = settings.invoke(AuraEvent::class)
            // TotalsGraphProcessor is called through its invoke operator, with the aura plural
            // resource as the title.
            val eventFlow = subprocessor(
                InsightType.Aura,
                AuraEvent::class,
                com.misano.feature.insights.R.plurals.insights_aura_total
            )

            // All three sources must emit once before the first state. After that, any change to
            // ranges, totals or the day/night time rebuilds all three cards from scratch for the
            // same aura event.
            val auraEventFlow =
                combine(
                    settingsFlow,
                    eventFlow,
                    tracker.preferenceStore.dayNightTimeFlow()
                ) { config, totals, dayNightState ->
                    Timber.v("AuraProcessor building AuraState")

                    // The trailing selector casts each stored event to AuraEvent and reads its
                    // eventAt. reportCard passes identical arguments, so both outputs build the
                    // card the same way.
                    val reportCardState = reportCardProcessor(
                        lastEvent = it,
                        lastThirtyDaysEvents = config,
                        notEnough = R.string.insights_last_aura,
                        equal = R.string.insights_thunderbolt_aura_description_default_labels,
                        greater = R.string.insights_thunderbolt_aura_report_card_empty_value,
                        null
                    ) { value -> (value as AuraEvent).eventAt }

                    // takeUnless turns a zero duration into null, so an aura logged with duration
                    // 0 is handed over as having no value; for example 0 becomes null and 90 stays
                    // 90.
                    val durationState = eventProcessor.buildEventInsight(
                        lastThirtyDaysEvents = config,
                        insightType = InsightType.Aura,
                        titleRes = R.string.common_duration,
                        subtitleRes = R.string.insights_thunderbolt_aura_report_card_last_aura,
                        valueSelector = { (it as AuraEvent).duration.takeUnless { duration -> duration == 0 } },
                        dateSelector = { (it as AuraEvent).eventAt }
                    )

                    // The donut groups events by the day/night time from the combine, so changing
                    // that preference regroups the same events without a new aura arriving.
                    val donutState = subprocessorD.buildDayNightInsight(
                        lastThirtyDaysEvents = config,
                        dayNightTime = dayNightState,
                        titleRes = R.string.insights_type_aura,
                        subtitleRes = R.string.insights_type_aura_plural
                    ) { value -> (value as AuraEvent).eventAt }

                    // totals is passed through unchanged from the totals flow.
                    PopulatedDurationDayNightState(
                        dayNightCardState = donutState,
                        durationCardState = durationState,
                        reportCardState = reportCardState,
                        totalsGraphState = totals
                    )
                }
            auraEventFlow
        }
    }

    /**
     * Emits the latest aura's eventAt paired with its report card, which is rebuilt each time the
     * ranges emit, or null while no aura exists.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        return (eventSource
            .invoke(AuraEvent::class) as Flow<AuraEvent?>)
            .flatMapLatest { event ->
                Timber.v("AuraProcessor new aura [$event]")

                // null is emitted as an item, so collectors get an explicit "no card" value rather
                // than silence.
                if (event == null) {
                    Timber.v("AuraProcessor emitting empty state")
                    return@flatMapLatest flowOf(null)
                }

                // Rebuild the report card whenever the config changes
                settings.invoke(AuraEvent::class).map { ranges ->
                    Pair(
                        event.eventAt,
                        reportCardProcessor(
                            lastEvent = event,
                            lastThirtyDaysEvents = ranges,
                            notEnough = R.string.insights_last_aura,
                            equal = R.string.insights_thunderbolt_aura_description_default_labels,
                            greater = R.string.insights_thunderbolt_aura_report_card_empty_value,
                            null
                        ) { value -> (value as AuraEvent).eventAt }
                    )
                }
            }
    }
}
