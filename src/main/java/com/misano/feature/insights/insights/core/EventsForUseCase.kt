/*
 * Builds a flow of insight data for one event class across the week, month or year that contains a
 * given date. invoke picks one of three builders by class. handleEvents emits the raw events
 * sorted by date inside EventsInRange. handleValuedEvents sums an integer per day into a map that
 * covers every day of the range. handleMedicationEvents pairs medication events with medications
 * and passes them to the calculator for missed doses. Every builder takes its bounds from
 * dateRange and uses onStart to emit a value before the first load.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.endOfDay
import com.misano.core.ext.endOfWeek
import com.misano.core.ext.mapEachDay
import com.misano.core.ext.startOfDay
import com.misano.core.ext.startOfWeek
import com.misano.core.ext.toTemporalDateTime
import health.events.EnergyEvent
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import garnozo.MedicationInsightCalculator
import garnozo.GarnoZoEvent
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlin.reflect.KClass

class EventsForUseCase(
    private val insightsDataSource: EventAccessor,
    internal val repository: MedicationInsightCalculator,
    internal val config: TimeFormatter
){
    /**
     * Widens the date to its whole period. For example, any date in March gives the first of March
     * at start of day through March 31 at end of day. Week bounds come from the startOfWeek and
     * endOfWeek extensions.
     */
    private fun dateRange(timeFrame: TimeFrame, date: ZonedDateTime): Pair<ZonedDateTime,ZonedDateTime> =
        when (timeFrame) {
            TimeFrame.WEEK -> date.startOfWeek() to date.endOfWeek
            TimeFrame.MONTH ->
                date.with(TemporalAdjusters.firstDayOfMonth()).startOfDay to date.with(TemporalAdjusters.lastDayOfMonth()).endOfDay
            TimeFrame.YEAR ->
                date.with(TemporalAdjusters.firstDayOfYear()).startOfDay to date.with(TemporalAdjusters.lastDayOfYear()).endOfDay
        }

    private suspend fun <T> handleEvents(
        timeFrame: TimeFrame,
        date: ZonedDateTime,
        events: suspend (Temporal.DateTime, Temporal.DateTime) -> Flow<List<T>>,
        eventDate: (T) -> Temporal.DateTime
    ): Flow<EventsInRange<T>> {
        val (startDate, endDate) = dateRange(timeFrame, date)
        // The loader gets the bounds as Temporal.DateTime, and each emitted list is sorted
        // ascending by eventDate. onStart first emits an EventsInRange that holds only the bounds,
        // so collectors see the range before any data loads.
        return events(startDate.toTemporalDateTime(), endDate.toTemporalDateTime())
            .map { list -> EventsInRange(startDate, endDate, list.sortedBy(eventDate), timeFrame, date) }
            .onStart { emit(EventsInRange(startDate, endDate)) }
    }

    private suspend fun handleMedicationEvents(
        timeFrame: TimeFrame,
        date: ZonedDateTime
    ): Flow<EventsInRange<GarnoZoEvent>> {
        val (startDate, endDate) = dateRange(timeFrame, date)
        val medicationEvents = insightsDataSource.medicationEvents(startDate.toTemporalDateTime(), endDate.toTemporalDateTime())
        // Medications are queried by the range start only, while medication events are queried by
        // both bounds.
        val medications = insightsDataSource.medications(startDate.toTemporalDateTime())
        // combine emits only after both sources have emitted once, and then again on every later
        // emission of either. Each pair is run through calculateMissedDoses with the same range.
        return combine(medicationEvents, medications) { eventList, medicationList -> eventList to medicationList }
            .map { (eventList, medicationList) ->
                EventsInRange(startDate, endDate, repository.calculateMissedDoses(eventList, medicationList, startDate, endDate))
            }
            .onStart { emit(EventsInRange(startDate, endDate)) }
    }

    private suspend fun <T> handleValuedEvents(
        timeFrame: TimeFrame,
        date: ZonedDateTime,
        events: suspend (Temporal.DateTime, Temporal.DateTime) -> Flow<List<T>>,
        eventDate: (T) -> ZonedDateTime,
        eventValue: (T) -> Int
    ): Flow<Map<ZonedDateTime, Int>> {
        val (startDate, endDate) = dateRange(timeFrame, date)
        // Every day of the range, starting at zero
        val days: Map<ZonedDateTime, Int> = mapEachDay(startDate, endDate, 0).mapValues { it.value ?: 0 }
        return events(startDate.toTemporalDateTime(), endDate.toTemporalDateTime())
            .map<List<T>, Map<ZonedDateTime, Int>> { list ->
                val values = LinkedHashMap(days)
                list.forEach { event ->
                    val day = eventDate(event).startOfDay
                    values[day] = (values[day] ?: 0) + eventValue(event)
                }
                values
            }
            .onStart { emit(days) }
    }

    /**
     * Matches on exact KClass equality, so a subclass matches no branch, and any unlisted class
     * fails through error with IllegalStateException. The caller must cast the Flow<*>. The
     * energy, sleep and steps branches return a Map<ZonedDateTime, Int>, and all the others return
     * EventsInRange.
     */
    suspend operator fun <T : Any> invoke(
        type: KClass<T>,
        timeFrame: TimeFrame,
        date: ZonedDateTime
    ): Flow<*> {
        return when (type) {
            AuraEvent::class -> handleEvents(timeFrame, date, insightsDataSource::auraEvents) { it.eventAt }
            EnergyEvent::class -> handleValuedEvents(timeFrame, date, insightsDataSource::energyEvents, { it.date }, { it.energy })
            JournalEvent::class -> handleEvents(timeFrame, date, insightsDataSource::journalEvents) { it.eventAt }
            GarnoZoEvent::class -> handleMedicationEvents(timeFrame, date)
            SeizureEvent::class -> handleEvents(timeFrame, date, insightsDataSource::seizureEvents) { it.eventAt }
            SideEffectEvent::class -> handleEvents(timeFrame, date, insightsDataSource::sideEffectEvents) { it.eventAt }
            SingleDoseImplantEvent::class -> handleEvents(timeFrame, date, insightsDataSource::asNeededDeviceEvents) { it.eventAt }
            SingleDoseMedicationEvent::class -> handleEvents(timeFrame, date, insightsDataSource::asNeededMedEvents) { it.eventAt }
            SleepEvent::class -> handleValuedEvents(timeFrame, date, insightsDataSource::sleepEvents, { it.date }, { it.duration })
            StepsEvent::class -> handleValuedEvents(timeFrame, date, insightsDataSource::stepsEvents, { it.date }, { it.count })
            else -> error("Unexpected type of T $type passed to EventsForUseCase")
        }
    }
}
