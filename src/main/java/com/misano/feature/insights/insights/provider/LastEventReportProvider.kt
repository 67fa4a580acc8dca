/*
 * Merges the latest report cards of seven event processors into one stream and picks the card
 * whose event is newest. Each processor's flow of nullable time-and-card pairs is mapped to a
 * LastEventReportState carrying a heading string. combine then re-evaluates the choice whenever
 * any source emits. Processors are fetched from Koin lazily on first use.
 */
package com.misano.feature.insights.insights.provider

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor
import com.misano.feature.insights.insights.processor.AuraProcessor
import com.misano.feature.insights.insights.processor.DeviceSwipeProcessor
import com.misano.feature.insights.insights.processor.JournalProcessor
import com.misano.feature.insights.insights.processor.MedicationProcessor
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import resources.ResourceProvider

internal class LastEventReportProvider(private val dependencies: ResourceProvider) : KoinComponent {
    /**
     * Each processor is resolved from Koin only when invoke first reads it. SYNCHRONIZED means
     * concurrent first calls still get a single resolution per lazy.
     */
    private val seizureProcessor: Lazy<SeizureProcessor> = lazy(mode = SYNCHRONIZED) { get<SeizureProcessor>() }
    private val auraProcessor: Lazy<AuraProcessor> = lazy(mode = SYNCHRONIZED) { get<AuraProcessor>() }
    private val medicationProcessor: Lazy<MedicationProcessor> = lazy(mode = SYNCHRONIZED) { get<MedicationProcessor>() }
    private val sideEffectProcessor: Lazy<SideEffectProcessor> = lazy(mode = SYNCHRONIZED) { get<SideEffectProcessor>() }
    private val journalProcessor: Lazy<JournalProcessor> = lazy(mode = SYNCHRONIZED) { get<JournalProcessor>() }
    private val asNeededMedsProcessor: Lazy<AsNeededMedsProcessor> = lazy(mode = SYNCHRONIZED) { get<AsNeededMedsProcessor>() }
    private val deviceSwipeProcessor: Lazy<DeviceSwipeProcessor> = lazy(mode = SYNCHRONIZED) { get<DeviceSwipeProcessor>() }

    /**
     * combine produces nothing until every one of the seven flows has emitted at least once, then
     * recomputes on each later emission from any of them.
     */
    suspend operator fun invoke(): Flow<LastEventReportState?> {
        // Emits the report whose event happened most recently
        return combine(seizureProcessor.value.reportCard().mapToLastEventReportCard(InsightType.Seizure),
                auraProcessor.value.reportCard().mapToLastEventReportCard(InsightType.Aura),
                medicationProcessor.value.reportCard().mapToLastEventReportCard(InsightType.Medication),
                sideEffectProcessor.value.reportCard().mapToLastEventReportCard(InsightType.SideEffect),
                journalProcessor.value.reportCard().mapToLastEventReportCard(InsightType.Journal),
                asNeededMedsProcessor.value.reportCard().mapToLastEventReportCard(InsightType.AsNeededMeds),
                deviceSwipeProcessor.value.reportCard().mapToLastEventReportCard(InsightType.DeviceSwipe), ) { states ->
            val earliest = states.filterNotNull().maxByOrNull { it.eventAt }
            // Nulls from sources with no event are dropped, and the largest eventAt wins. If all
            // seven are null the result is null. On a tie, the first source in argument order is
            // kept. Example: a seizure at 10:00 and a journal entry at 12:00 yield the journal
            // state.
            earliest
        }
    }

    private fun Flow<Pair<Temporal.DateTime, ReportCardState>?>.mapToLastEventReportCard(typ: InsightType): Flow<LastEventReportState?> {
        return map { pair ->
            val lastEventState = pair?.let {
                val (eventTemporal, state) = it
                // Heading shown above the report card
                val strRes = when (typ) {
                    InsightType.Seizure -> R.string.report_card_seizure
                    InsightType.Aura -> R.string.report_card_aura
                    InsightType.Medication -> R.string.report_card_medications
                    InsightType.SideEffect -> R.string.report_card_side_effects
                    InsightType.Journal -> R.string.report_card_journal
                    InsightType.AsNeededMeds -> R.string.report_card_as_needed_meds
                    // Any other InsightType throws IllegalStateException, which fails the
                    // collected flow. invoke passes only the seven types listed here.
                    InsightType.DeviceSwipe -> R.string.report_card_devices
                    else -> error("Do not attempt to get health data in last event report")
                }
                // The heading string is resolved through the ResourceProvider anew on each
                // emission.
                LastEventReportState(state, typ, dependencies.getString(strRes), eventTemporal)
            }
            lastEventState
        }
    }

}
