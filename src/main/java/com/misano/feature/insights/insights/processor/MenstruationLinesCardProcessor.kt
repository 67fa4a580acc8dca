package com.misano.feature.insights.insights.processor

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.insights.insights.core.CycleSegment
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import com.misano.feature.insights.insights.core.EventAccessor
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.MenstruationLinesCardProvider
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.ui.MenstruationLineCardState
import health.events.MenstruationPeriod
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOf
import resources.ResourceProvider

/**
 * Processor for cycle-related insights -- displays seizure/aura data
 * categorized by various segment in the cycle
 */
class MenstruationLinesCardProcessor(
    private val cycleRepository: CycleSegmentCounter,
    private val dataSeries: LastEventUseCase,
    private val eventRepository: EventAccessor,
    internal val cycleSource: EventFlowDispatcher,
    private val settings: MenstruationLinesCardProvider,
    timeFormatter: TimeFormatter,
    val resources: ResourceProvider
) {

    /**
     * Combines the menstruation periods with the aura or seizure events of roughly the last year
     */
    internal suspend fun buildEventDataFlow(selected: MenstruationLinesCardType): Flow<Map<CycleSegment, Int>> {
        // Events are counted over the last 364 days. Periods are fetched from 370 days back, so
        // periods that began shortly before the event window are included too.
        val now = TimeFormatter.now()
        val oneYearAgoSlush = now.minusDays(364).toTemporalDateTime()
        val twoSixYearsAgoSlush = now.minusDays(370).toTemporalDateTime()
        val nowSlush = now.toTemporalDateTime()
        // Both branches differ only in the event source counted against the same period window.
        return when (selected) {
            MenstruationLinesCardType.Aura -> {
                val menstruationFlow = eventRepository.menstruationPeriods(twoSixYearsAgoSlush, nowSlush)

                val auraFlow = eventRepository.auraEvents(oneYearAgoSlush, nowSlush)

                // combine recounts whenever either source emits, and emits nothing until both have
                // emitted at least once.
                val segmentFlow = combine(menstruationFlow, auraFlow) { periods, auraEvents ->
                    AuraSegmentCounter(this).invoke(periods, auraEvents)
                }
                segmentFlow
            }
            MenstruationLinesCardType.Seizure -> {
                val menstruationFlow = eventRepository.menstruationPeriods(twoSixYearsAgoSlush, nowSlush)

                val seizureFlow = eventRepository.seizureEvents(oneYearAgoSlush, nowSlush)

                val segmentFlow = combine(menstruationFlow, seizureFlow) { periods, seizureEvents ->
                    SeizureSegmentCounter(this).invoke(periods, seizureEvents)
                }
                segmentFlow
            }
        }
    }

    /**
     * Builds the cycle card flow; without permission or without any logged menstruation period
     * an empty state is emitted
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(permissionSpecs: HasPermission): Flow<MenstruationLineCardState> {
        // Access is decided solely by whether MenstruationPeriod is among the granted permission
        // types.
        val hasPermission = permissionSpecs.permissions.contains(MenstruationPeriod::class)

        // If the user does not have permission, flow an empty state
        val emptyState = MenstruationLineCardState(
            title = "",
            subheading = "",
            eventType = MenstruationLinesCardType.Aura,
            possibleEventTypes = persistentListOf(),
            linesData = persistentListOf(),
            allLinesData = persistentListOf())
        if (!hasPermission) return flowOf(emptyState)

        // Without any menstruation data the card stays empty
        val menstruation = dataSeries(MenstruationPeriod::class).firstOrNull()
        // Only the first emission is checked, and only once per invoke. Periods logged later do
        // not switch the card on until invoke runs again.
        return if (menstruation == null) {
            flowOf(emptyState)
        } else {
            // flatMapLatest cancels the previous selection's event collection when the selected
            // type changes, so counts from an old type never reach the card.
            settings.defaultMenstruationLinesCardFlow().transformLatest<Any?, MenstruationLineCardState> { cardType ->
                // A new mapper is made per selection, so its title and type options follow the
                // selection. It emits straight into this flow's collector.
                MenstruationLinesCardTypeTransform(this@MenstruationLinesCardProcessor)
                    .invoke(this as FlowCollector<Any?>, cardType as MenstruationLinesCardType)
            }
        }
    }
}
