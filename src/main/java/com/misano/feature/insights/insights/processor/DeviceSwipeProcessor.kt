/*
 * Turns the stream of the latest SingleDoseImplantEvent into insight UI states. Both public
 * methods follow one path: each new event from eventSource switches, through flatMapLatest, to a
 * fresh inner flow, cancelling the inner flow built for the previous event. reportCard pairs the
 * event's eventAt with a card from mapEvent. subscribe combines that card with the totals graph
 * state and a day/night breakdown into a PopulatedDayNightState.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.InsightsListener
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.DeviceSwipeReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.insights.insights.ui.PopulatedDayNightState
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * settings supplies the DataRanges for an event class. tracker contributes only its
 * preferenceStore's day/night time flow.
 */
internal class DeviceSwipeProcessor(
    private val eventSource: LastEventUseCase,
    private val settings: LastThirtyDaysUseCase,
    internal val subprocessor: TotalsGraphProcessor,
    private val reportMapper: LastEventReportCardBuilder,
    private val subprocessorE: DayNightInsightProcessor,
    val reportProcessor: DeviceSwipeReportProcessor,
    private val tracker: CycleSegmentPreferenceProvider,
) {

    /**
     * Emits null while there is no event. Otherwise it emits a new pair each time the ranges flow
     * emits, so the timestamp stays fixed to the current event while the card follows the ranges.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        return (eventSource(SingleDoseImplantEvent::class) as Flow<SingleDoseImplantEvent?>).flatMapLatest { event ->
            Timber.v("DeviceSwipeProcessor new device swipe [$event]")
            if (event == null) {
                Timber.v("DeviceSwipeProcessor emitting empty state")
                flowOf(null)
            } else {
                // Ranges are requested only when an event exists, so a null event never starts the
                // ranges flow.
                val blah = settings.invoke(SingleDoseImplantEvent::class)
                return@flatMapLatest blah.map {

                    val state =
                        mapEvent(event, it)

                    Pair(event.eventAt, state)

                }
            }
        }
    }

    /**
     * For a present event, this emits once every combined source has produced a value, and again
     * whenever any source emits.
     */
    suspend fun subscribe(): Flow<InsightsListener> {
        return (eventSource(SingleDoseImplantEvent::class) as Flow<SingleDoseImplantEvent?>).flatMapLatest { event ->
            Timber.v("DeviceSwipeProcessor new device swipe [$event]")
            if (event == null) {
                Timber.v("DeviceSwipeProcessor emitting empty state")
                // Unlike reportCard, a missing event maps to EmptyInsightState here instead of
                // null.
                flowOf(EmptyInsightState)
            } else {

                val blah = settings.invoke(SingleDoseImplantEvent::class)

                // The totals graph flow is tied to InsightType.DeviceSwipe and labelled with the
                // implant plural resource.
                val insightE = subprocessor(
                    type = InsightType.DeviceSwipe,
                    reportCardData = SingleDoseImplantEvent::class,
                    target = R.plurals.implant_event_state_name
                )

                // combine waits for a first value from all three flows. If the day/night flow
                // never emits, nothing is produced for this event.
                combine(
                    blah, insightE, tracker.preferenceStore.dayNightTimeFlow(),
                ) { dataRanges: DataRanges<SingleDoseImplantEvent>,
                    totalState,
                    dayNight ->

                    Timber.v("DeviceSwipeProcessor building DeviceSwipeState")

                    val cardState =
                        mapEvent(event, dataRanges)

                    // The singular and plural type labels follow the named arguments by position.
                    // The lambda gives the builder each item's eventAt as its time.
                    val donut =
                        subprocessorE.buildDayNightInsight(
                            lastThirtyDaysEvents = dataRanges,
                            dayNightTime = dayNight,
                            R.string.insights_type_device_swipe,
                            R.string.insights_type_device_swipe_plural,
                            { (it as SingleDoseImplantEvent).eventAt },
                        )

                    PopulatedDayNightState(
                        totalsGraphState = totalState,
                        reportCardState = cardState,
                        dayNightCardState = donut,
                    )
                }
            }
        }
    }

    /**
     * Both public methods use this, so their cards carry the same median, total and time labels.
     * The final lambda reads eventAt from each item, and the sixth argument is passed as null.
     */
    private fun mapEvent(
        event: SingleDoseImplantEvent,
        dataRanges: DataRanges<SingleDoseImplantEvent>
    ): ReportCardState = reportMapper(
        event,
        dataRanges,
        R.string.insights_label_median_implant,
        R.string.insights_label_total_implant,
        R.string.insights_label_implant_time,
        null
    ) { (it as SingleDoseImplantEvent).eventAt }

}
