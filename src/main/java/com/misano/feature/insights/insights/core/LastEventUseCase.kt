/*
 * Answers, for a requested event class, a flow with that kind's most recent event. Stored log
 * events pass through LastEventFlowCollector, so each new list re-emits the latest past entry.
 * Health-data kinds and the missed-dose kind yield a single value. The missed-dose value comes
 * from lastGarnoZo, which asks the medication calculator for missed counts per day in 30-day
 * windows, newest first, then pins down a time on the chosen day.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.core.ext.endOfDay
import com.misano.core.ext.startOfDay
import com.misano.core.ext.toTemporalDateTime
import com.misano.core.ext.zonedDateTime
import com.misano.library.datasource.healthdata.data.HealthDataRepository
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import garnozo.GarnoZoEvent
import garnozo.MedicationInsightCalculator
import com.misano.epsy.core.amplify.localTime
import timber.log.Timber
import java.time.temporal.ChronoUnit
import java.util.TreeSet
import javax.inject.Inject
import kotlin.reflect.KClass

@Suppress("EXPERIMENTAL_API_USAGE")
class LastEventUseCase @Inject internal constructor(
    private val healthDataRepository: HealthDataRepository,
    private val eventDataSource: EventAccessor,
    private val medicationSchedule: MedicationInsightCalculator,
    private val timeFormatter: TimeFormatter,
) {
    /**
     * Branches return flows of different element types, so the result type widens and callers must
     * know which flow type matches the class they pass.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    suspend operator fun invoke(type: KClass<*>) =
        when (type) {
            SeizureEvent::class -> eventDataSource.allSeizureEvents()
                .last { it.eventAt }

            AuraEvent::class -> eventDataSource.allAuraEvents()
                .last { it.eventAt }

            SideEffectEvent::class -> eventDataSource.allSideEffectsEvents()
                .last { it.eventAt }

            SingleDoseImplantEvent::class -> eventDataSource.allAsNeededDeviceEvents()
                .last { it.eventAt }

            SingleDoseMedicationEvent::class -> eventDataSource.allAsNeededMedEvents()
                .last { it.eventAt }

            JournalEvent::class -> eventDataSource.allJournalEvents()
                .last { it.eventAt }

            // Only the first emission of each source flow is read, so this branch is a one-time
            // snapshot that does not follow later changes. A flow that completes without emitting
            // counts as an empty list.
            GarnoZoEvent::class -> {
                //get all meds
                val meds = eventDataSource.allMedications()
                //get all med events
                val events = eventDataSource.allMedicationEvents()
                //Process all events
                flowOf(
                    lastGarnoZo(
                        events = events.firstOrNull() ?: emptyList(),
                        medications = meds.firstOrNull() ?: emptyList()
                    )
                )
            }

            // Each health-data lookup runs once, when invoke is called, and its value is wrapped
            // in a one-item flow.
            EnergyEvent::class -> flowOf(healthDataRepository.latestEnergyEvent())

            SleepEvent::class -> flowOf(healthDataRepository.latestSleepEvent())

            MenstruationPeriod::class -> flowOf(healthDataRepository.latestMenstruationPeriod())

            StepsEvent::class -> flowOf(healthDataRepository.latestStepsEvent())

            else -> throw IllegalStateException("Unexpected type of T $type passed to LastEventUseCase")
        }

    // Maps each emitted list to its latest event before now, or null.
    private fun <T : Model> Flow<List<T>>.last(selector: (T) -> Temporal.DateTime): Flow<T?> = flow {
        // This flow's own collector becomes the downstream, so each list from the source produces
        // one emission here.
        this@last.collect(LastEventFlowCollector(this, selector, timeFormatter))
    }

    // Walks back through the medication history in 30-day chunks to find the latest day with missed doses,
    // then narrows it down to the latest scheduled time on that day without a matching event.
    private fun lastGarnoZo(
        events: List<MedicationEvent>,
        medications: List<Medication>,
    ): GarnoZoEvent? {
        if (medications.isEmpty()) return null
        // With no scheduled medication there is nothing to miss, and this check also keeps first()
        // below from throwing on an empty filtered list.
        if (!medications.any { it.scheduledAt.isNotEmpty() }) return null

        val firstLoggedAt = medications
            .filter { it.scheduledAt.isNotEmpty() }
            .sortedBy { it.loggedAt }
            .first()
            .loggedAt
        // Dates run inclusively from the first schedule's log time to the end of today, each
        // keeping the start's time of day. For example, a start of Monday 09:00 and an end on
        // Thursday give Monday to Thursday at 09:00.
        val start = firstLoggedAt.asZonedDateTime()
        val end = timeFormatter.now().endOfDay
        val days = ChronoUnit.DAYS.between(start, end)
        val dates = (0L..days).map { start.plusDays(it) }

        // The newest window is checked first, and older ones only when it has no missed day. With
        // 65 dates the chunks hold 30, 30 and 5, and the 5-date chunk goes first. Within a chunk,
        // the last positive entry in the map's iteration order is taken.
        val missedEntry = dates
            .chunked(30)
            .reversed()
            .firstNotNullOfOrNull { chunk ->
                medicationSchedule.countMissedPerDay(
                    chunk.first().startOfDay,
                    chunk.last().endOfDay,
                    events,
                    medications
                ).entries.lastOrNull { it.value > 0 }
            } ?: return null
        val missedDay = missedEntry.key
        val missedDayTemporal = missedDay.toTemporalDateTime()

        // Only hour and minute are replaced on the missed day, and only times before now are kept.
        // The TreeSet sorts them ascending and merges duplicates, such as two doses both at 08:00.
        val scheduledTimes = medications.asSequence()
            .filter { it.loggedAt <= missedDayTemporal }
            .map { it.scheduledAt }
            .flatMap { it.asSequence() }
            .map { it.localTime }
            .map { missedDay.withHour(it.hour).withMinute(it.minute) }
            .filter { it.isBefore(timeFormatter.now()) }
            .toCollection(TreeSet())

        val eventsOnMissedDay = events
            .filter { it.eventAt.zonedDateTime.dayOfYear == missedDay.dayOfYear }
            .filter { it.eventAt < timeFormatter.now().toTemporalDateTime() }
        // A time counts as missed only when no event has exactly that timestamp; the latest such
        // time wins.
        val missedTime = scheduledTimes
            .filter { time -> eventsOnMissedDay.none { it.eventAt == time.toTemporalDateTime() } }
            .lastOrNull()

        // This runs when every time has a matching event or no times remain. It falls back to the
        // latest scheduled time, or to the missed day itself.
        if (missedTime == null) {
            Timber.d("We found a missed med day, but couldn't narrow down the event.Falling back to last schedule/day")
            return GarnoZoEvent((scheduledTimes.lastOrNull() ?: missedDay).toTemporalDateTime())
        }
        return GarnoZoEvent(missedTime.toTemporalDateTime())
    }
}
