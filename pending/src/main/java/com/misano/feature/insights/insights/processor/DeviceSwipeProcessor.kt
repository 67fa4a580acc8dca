package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.ui.EmptyInsightState2
import com.misano.feature.insights.insights.ui.PopulatedDayNightState
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class DeviceSwipeProcessor(
    private val eventSource: Flow<SingleDoseImplantEvent?>,
    private val settings: LastThirtyDaysUseCase,
    private val subprocessor: InsightSubprocessor,
    private val subprocessorE: DonutSubprocessor,
    private val reportMapper: ReportMapper,
    private val tracker: DayNightTracker,
) {

    suspend fun reportCard(): Flow<ReportCardState?> {
        // flatMapLatest cancels the inner flow of the previous event when a new one arrives, so a
        // card is never built from a superseded event.
        return eventSource.flatMapLatest { event ->
            Timber.v("DeviceSwipeProcessor new device swipe [$event]")
            if (event == null) {
                Timber.v("DeviceSwipeProcessor emitting empty state")
                // A null event yields a single null rather than an empty card, so collectors must
                // treat null as no swipe.
                flowOf(null)
            } else {
                val blah = settings.invoke(SingleDoseImplantEvent::class)
                return@flatMapLatest blah.map {

                    val state =
                        mapEvent(event, it)

                    state

                }
            }
        }
    }

    suspend fun subscribe(): Flow<PopulatedDayNightState?> {
        return eventSource.flatMapLatest { event ->
            Timber.v("DeviceSwipeProcessor new device swipe [$event]")
            if (event == null) {
                Timber.v("DeviceSwipeProcessor emitting empty state")
                // Unlike reportCard, a missing event maps to EmptyInsightState2 here instead of
                // null.
                flowOf(EmptyInsightState2)
            } else {

                val blah = settings.invoke(SingleDoseImplantEvent::class)

                val insightE = subprocessor.flowFor(
                    type = InsightType.DeviceSwipe,
                    clazz = SingleDoseImplantEvent::class,
                    nameRes = R.string.implant_event_state_name
                )

                // combine emits nothing until blah, insightE and the day/night flow have each
                // emitted once. After that, any one of them re-emitting builds a fresh state from
                // the latest values of all three.
                combine(
                    blah, insightE, tracker.repository.dayNightFlow(),
                ) { dataRanges: DataRanges,
                    totalState,
                    dayNight ->

                    Timber.v("DeviceSwipeProcessor building DeviceSwipeState")

                    // The card is rebuilt on every combined emission, even when only the totals or
                    // the day/night value changed.
                    val cardState =
                        mapEvent(event, dataRanges)

                    val donut =
                        subprocessorE.build(
                            dataRanges = dataRanges,
                            date = dayNight,
                            R.string.implant_girls_time_of_use,
                            R.string.implant_girls_time_of_use_base,
                            { it.createdAt },
                        )

                    PopulatedDayNightState(
                        totals = totalState,
                        swipe = cardState,
                        timeOfUse = donut,
                    )
                }
            }
        }
    }

    /**
     * Both public flows map through here, so the card is built the same way in each.
     */
    private fun mapEvent(
        event: SingleDoseImplantEvent,
        dataRanges: DataRanges
    ): ReportCardState = reportMapper.map(event, dataRanges)

}
