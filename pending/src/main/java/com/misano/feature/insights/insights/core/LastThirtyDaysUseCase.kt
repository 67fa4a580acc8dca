/*
 * Builds, for a requested model class, two event lists wrapped in DataRanges: one for the last
 * thirty days and one for the thirty days before them. invoke matches the class against the
 * supported Amplify models and passes a repository query to getDataRange. getDataRange runs that
 * query for both windows and merges the two result flows. Medication events take a separate path
 * that emits a single result. Unsupported classes get a flow that emits nothing.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AsNeededDeviceEvent
import com.amplifyframework.datastore.generated.model.AsNeededMedEvent
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.EnergyEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MenstruationPeriod
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SleepEvent
import com.amplifyframework.datastore.generated.model.StepsEvent
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEmpty

/**
 * Holds no state besides the repository, and every call reads the clock again, so the windows move
 * with each invocation.
 */
class LastThirtyDaysUseCase(
    private val repository: HealthEventRepository
) {

    /**
     * Matches on the exact Class object, so a subclass of a listed model falls to the else branch
     * and gets an empty flow.
     */
    internal suspend operator fun <T : Model> invoke(modelType: Class<T>): Flow<DataRanges> =
        when (modelType) {
            AsNeededDeviceEvent::class.java -> getDataRange { startTime, endTime ->
                repository.asNeededDeviceEvents(startTime, endTime)
            }
            AsNeededMedEvent::class.java -> getDataRange { startTime, endTime ->
                repository.asNeededMedEvents(startTime, endTime)
            }
            AuraEvent::class.java -> getDataRange { startTime, endTime ->
                repository.auraEvents(startTime, endTime)
            }
            EnergyEvent::class.java -> getDataRange { startTime, endTime ->
                repository.energyEvents(startTime, endTime)
            }
            // Medication events don't use the two-bound query. They go through getDataRangeForMeds
            // instead.
            MedicationEvent::class.java -> getDataRangeForMeds()
            JournalEvent::class.java -> getDataRange { startTime, endTime ->
                repository.journalEvents(startTime, endTime)
            }
            MenstruationPeriod::class.java -> getDataRange { startTime, endTime ->
                repository.menstruationPeriods(startTime, endTime)
            }
            SeizureEvent::class.java -> getDataRange { startTime, endTime ->
                repository.seizureEvents(startTime, endTime)
            }
            SideEffectEvent::class.java -> getDataRange { startTime, endTime ->
                repository.sideEffectEvents(startTime, endTime)
            }
            SleepEvent::class.java -> getDataRange { startTime, endTime ->
                repository.sleepEvents(startTime, endTime)
            }
            StepsEvent::class.java -> getDataRange { startTime, endTime ->
                repository.stepsEvents(startTime, endTime)
            }
            else -> emptyFlow()
        }

    // Runs the query for the last thirty days and for the thirty days before them.
    private suspend fun <T : Model> getDataRange(
        query: suspend (Temporal.DateTime, Temporal.DateTime) -> Flow<List<T>>
    ): Flow<DataRanges> {
        // Taking now once lets both windows share the thirtyDaysAgo boundary exactly. With now at
        // day 60, the last window runs from day 30 to day 60 and the previous one from day 0 to
        // day 30.
        val now = Instant.now()
        val thirtyDaysAgo = now.minus(30, ChronoUnit.DAYS)
        val sixtyDaysAgo = now.minus(60, ChronoUnit.DAYS)

        // The 0 argument is the UTC offset in seconds, so both bounds are in UTC.
        val lastThirty = query(
            Temporal.DateTime(Date.from(thirtyDaysAgo), 0),
            Temporal.DateTime(Date.from(now), 0)
        )
        val previousThirty = query(
            Temporal.DateTime(Date.from(sixtyDaysAgo), 0),
            Temporal.DateTime(Date.from(thirtyDaysAgo), 0)
        )

        // combine emits nothing until both queries have emitted once. After that it emits a fresh
        // DataRanges whenever either list changes, paired with the other query's latest list.
        return combine(lastThirty, previousThirty) { last, previous ->
            DataRanges(lastThirty = last, previousThirty = previous)
        }.onEmpty {
            DataRanges(
                lastThirty = listOf<Model>(),
                previousThirty = listOf<Model>()
            )
        }
    }

    /**
     * The data is fetched when this suspend function runs, not when the flow is collected. flowOf
     * emits that one snapshot, so later repository changes never reach the collector.
     */
    private suspend fun getDataRangeForMeds(): Flow<DataRanges> {
        val missedMedMaps = getMissedMedMaps()
        return flowOf(missedMedMaps)
    }

    private suspend fun getMissedMedMaps(): DataRanges {
        val now = Instant.now()
        val thirtyDaysAgo = Temporal.DateTime(Date.from(now.minus(30, ChronoUnit.DAYS)), 0)
        val sixtyDaysAgo = Temporal.DateTime(Date.from(now.minus(60, ChronoUnit.DAYS)), 0)

        // Unlike getDataRange, each call passes only a start time and no end bound.
        val lastThirty = repository.medications(thirtyDaysAgo)
        val previousThirty = repository.medications(sixtyDaysAgo)

        return DataRanges(
            lastThirty = lastThirty,
            previousThirty = previousThirty
        )
    }
}
