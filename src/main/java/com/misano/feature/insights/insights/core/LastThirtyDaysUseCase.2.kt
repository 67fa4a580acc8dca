/*
 * Builds two side-by-side datasets for a requested event type: one for the 30 days ending today
 * and one for the 30 days before that. The invoke operator picks a repository query by class, and
 * getDataRange runs that query once per window and pairs the results into DataRanges. Missed
 * medication doses follow a separate path. Counts per day come from the calculator and are
 * expanded into one event per missed dose. Both window bounds are recomputed from
 * TimeFormatter.now() on every call.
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
import com.misano.core.ext.startOfDay
import com.misano.core.ext.toTemporalDateTime
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import garnozo.MedicationInsightCalculator
import garnozo.GarnoZoEvent
import java.time.ZonedDateTime
import kotlin.reflect.KClass

class LastThirtyDaysUseCase constructor(
    private val repository: EventAccessor,
    val calculator: MedicationInsightCalculator,
    timeFormatter: TimeFormatter
) {
    /**
     * The query is called twice, once per window, and the two flows are merged so that each new
     * emission from either side produces a fresh current and past pair.
     */
    private suspend fun <T> getDataRange(
        dateQuery: suspend (Temporal.DateTime, Temporal.DateTime) -> Flow<List<T>>
    ): Flow<DataRanges<T>> {
        val currentMonth = dateQuery(getWindowStart().toTemporalDateTime(), TimeFormatter.now().endOfDay.toTemporalDateTime())
        // The past window ends one second before the current window starts, so the two ranges
        // touch without overlapping.
        val pastMonth = dateQuery(getPriorWindowStart().toTemporalDateTime(), getWindowStart().minusSeconds(1).toTemporalDateTime())

        return combine(currentMonth, pastMonth) { current, past -> DataRanges(current, past) }
            .onStart { emit(DataRanges(emptyList(), emptyList())) }
    }

    private suspend fun getMissedMedMaps(): Pair<Map<ZonedDateTime, Int>, Map<ZonedDateTime, Int>> {
        // firstOrNull takes one snapshot instead of observing changes, and an absent emission
        // becomes an empty list. The same medication list is used to score both windows.
        val ongoing = repository.medications(getPriorWindowStart().toTemporalDateTime()).firstOrNull() ?: emptyList()
        val medications = repository.medicationEvents(getWindowStart().toTemporalDateTime(), TimeFormatter.now().endOfDay.toTemporalDateTime())
        val pastMedications = repository.medicationEvents(getPriorWindowStart().toTemporalDateTime(), getWindowStart().minusSeconds(1).toTemporalDateTime())

        val currentCount = calculator.countMissedPerDay(
            getWindowStart(),
            TimeFormatter.now().endOfDay,
            medications.firstOrNull() ?: emptyList(),
            ongoing
        )

        val pastCount = calculator.countMissedPerDay(
            getPriorWindowStart(),
            getWindowStart().minusSeconds(1),
            pastMedications.firstOrNull() ?: emptyList(),
            ongoing
        )

        return Pair(currentCount, pastCount)
    }

    /**
     * Unlike getDataRange, this produces a single fixed value and starts with no empty emission,
     * so later data changes are not reflected.
     */
    private suspend fun getDataRangeForMeds(): Flow<DataRanges<GarnoZoEvent>> {
        val (current, past) = getMissedMedMaps()

        // One event per missed dose on each day
        val currentMissedDoses = current.entries.filter { it.value > 0 }.flatMap {
            val missed = mutableListOf<GarnoZoEvent>()

            for (i in 0 until it.value) {
                missed.add(GarnoZoEvent(it.key.toTemporalDateTime()))
            }

            missed
        }

        val pastMissedDoses = past.entries.filter { it.value > 0 }.flatMap {
            val missed = mutableListOf<GarnoZoEvent>()

            for (i in 0 until it.value) {
                missed.add(GarnoZoEvent(it.key.toTemporalDateTime()))
            }

            missed
        }

        return flowOf(DataRanges(currentMissedDoses, pastMissedDoses))
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun <T: Any>invoke(type: KClass<T>): Flow<DataRanges<T>> {
        return when (type) {
            AuraEvent::class -> {
                getDataRange { start, end -> repository.auraEvents(start, end) }
            }
            EnergyEvent::class -> {
                getDataRange { start, end -> repository.energyEvents(start, end) }
            }
            JournalEvent::class -> {
                getDataRange { start, end -> repository.journalEvents(start, end) }
            }
            MenstruationPeriod::class -> {
                getDataRange { start, end -> repository.menstruationPeriods(start, end) }
            }
            GarnoZoEvent::class -> {
                getDataRangeForMeds()
            }
            SeizureEvent::class -> {
                getDataRange { start, end -> repository.seizureEvents(start, end) }
            }
            SideEffectEvent::class -> {
                getDataRange { start, end -> repository.sideEffectEvents(start, end) }
            }
            SingleDoseImplantEvent::class -> {
                getDataRange { start, end -> repository.asNeededDeviceEvents(start, end) }
            }
            SingleDoseMedicationEvent::class -> {
                getDataRange { start, end -> repository.asNeededMedEvents(start, end) }
            }
            SleepEvent::class -> {
                getDataRange { start, end -> repository.sleepEvents(start, end) }
            }
            StepsEvent::class -> {
                getDataRange { start, end -> repository.stepsEvents(start, end) }
            }
            else -> throw IllegalStateException("Unexpected type of T $type passed to LastThirtyDaysTotalUseCase")
        } as Flow<DataRanges<T>>
    }

    // Start of the 30-day window preceding the current one
    private fun getPriorWindowStart() = TimeFormatter.now().minusDays(59).startOfDay

    // Start of the current 30-day window
    private fun getWindowStart() = TimeFormatter.now().minusDays(29).startOfDay

}
