/*
 * Gives the insights feature one place to fetch each kind of health or seizure-related event as a
 * Flow of typed lists. Methods backed by Amplify models first suspend until the active user id is
 * emitted. They then ask InsightsRepository for that user's records, either all of them or those
 * between two DateTime bounds, keyed on the model's USER_ID and EVENT_AT fields, and cast the
 * result to the concrete list type. Methods backed by health data use no user id: they convert
 * both bounds with localZonedDateTime, query once, keep only elements of the expected class and
 * wrap that list in a one-shot flow. No state is kept between calls.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.temporal.Temporal.DateTime
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.localZonedDateTime
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.healthdata.data.HealthDataRepository
import com.misano.library.datasource.insights.InsightsRepository
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Reads insight data from two sources. Amplify models come from InsightsRepository, scoped to the
 * user id read from CaregiverAccessChecker. Health data comes from HealthDataRepository, read once
 * per call.
 */
class EventAccessor internal constructor(
    private val insights: InsightsRepository,
    private val healthData: HealthDataRepository,
    private val caregivers: CaregiverAccessChecker
) {
    /**
     * first() takes only the user id current at call time, so the returned flow stays tied to that
     * user. To follow a change of active user, call the method again.
     */
    suspend fun allAsNeededDeviceEvents(): Flow<List<SingleDoseImplantEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        // Generic types are erased, so this cast only changes the static type. An element of
        // another class would fail only when it is used as SingleDoseImplantEvent. The same holds
        // for every cast below.
        return insights.allEventsFor(
            SingleDoseImplantEvent::class,
            userId,
            SingleDoseImplantEvent.USER_ID,
            SingleDoseImplantEvent.EVENT_AT
        ) as Flow<List<SingleDoseImplantEvent>>
    }

    /**
     * Same shape as allAsNeededDeviceEvents, only the model class and its USER_ID and EVENT_AT
     * fields differ. That holds for each all* method passing a class to allEventsFor.
     */
    suspend fun allAsNeededMedEvents(): Flow<List<SingleDoseMedicationEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SingleDoseMedicationEvent::class,
            userId,
            SingleDoseMedicationEvent.USER_ID,
            SingleDoseMedicationEvent.EVENT_AT
        ) as Flow<List<SingleDoseMedicationEvent>>
    }

    suspend fun allAuraEvents(): Flow<List<AuraEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            AuraEvent::class,
            userId,
            AuraEvent.USER_ID,
            AuraEvent.EVENT_AT
        ) as Flow<List<AuraEvent>>
    }

    suspend fun allJournalEvents(): Flow<List<JournalEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            JournalEvent::class,
            userId,
            JournalEvent.USER_ID,
            JournalEvent.EVENT_AT
        ) as Flow<List<JournalEvent>>
    }

    suspend fun allMedicationEvents(): Flow<List<MedicationEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        // Medication events go through a dedicated repository method that takes only the user id,
        // not the class-and-field form used for the other models.
        return insights.allMedicationEvents(userId) as Flow<List<MedicationEvent>>
    }

    suspend fun allMedications(): Flow<List<Medication>> {
        val userId = caregivers.observeActiveUserId().first()

        // Returns medications with no time bound. The since-bounded variant is medications(since).
        return insights.medications(userId) as Flow<List<Medication>>
    }

    suspend fun allSeizureEvents(): Flow<List<SeizureEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SeizureEvent::class,
            userId,
            SeizureEvent.USER_ID,
            SeizureEvent.EVENT_AT
        ) as Flow<List<SeizureEvent>>
    }

    suspend fun allSideEffectsEvents(): Flow<List<SideEffectEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SideEffectEvent::class,
            userId,
            SideEffectEvent.USER_ID,
            SideEffectEvent.EVENT_AT
        ) as Flow<List<SideEffectEvent>>
    }

    /**
     * Windowed counterpart of allAsNeededDeviceEvents: the same user-id lookup, plus both bounds
     * placed between the user id and the field keys.
     */
    suspend fun asNeededDeviceEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<SingleDoseImplantEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        // startTime and endTime are passed through unchanged; whether the bounds are inclusive is
        // decided by allEventsFor.
        return insights.allEventsFor(
            SingleDoseImplantEvent::class, userId,
            startTime,
            endTime,
            SingleDoseImplantEvent.USER_ID,
            SingleDoseImplantEvent.EVENT_AT
        ) as Flow<List<SingleDoseImplantEvent>>
    }

    suspend fun asNeededMedEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<SingleDoseMedicationEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SingleDoseMedicationEvent::class,
            userId,
            startTime,
            endTime,
            SingleDoseMedicationEvent.USER_ID,
            SingleDoseMedicationEvent.EVENT_AT
        ) as Flow<List<SingleDoseMedicationEvent>>
    }

    suspend fun auraEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<AuraEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            AuraEvent::class,
            userId,
            startTime,
            endTime,
            AuraEvent.USER_ID,
            AuraEvent.EVENT_AT
        ) as Flow<List<AuraEvent>>
    }

    /**
     * The health repository is queried while this method runs, not when the flow is collected.
     * flowOf then emits that single list and completes, so collecting twice replays the same data
     * and later changes are not seen.
     */
    suspend fun energyEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<EnergyEvent>> = flowOf(
        healthData.energyEvents(
            startTime.localZonedDateTime,
            endTime.localZonedDateTime
        ).filterIsInstance<EnergyEvent>()
    )

    /**
     * Follows the same windowed pattern as auraEvents, only with JournalEvent's class and fields.
     */
    suspend fun journalEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<JournalEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            JournalEvent::class,
            userId,
            startTime,
            endTime,
            JournalEvent.USER_ID,
            JournalEvent.EVENT_AT
        ) as Flow<List<JournalEvent>>
    }

    suspend fun medicationEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<MedicationEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        // The argument order differs from allEventsFor: both bounds come first and the user id
        // comes last.
        return insights.allMedicationEvents(startTime, endTime, userId) as Flow<List<MedicationEvent>>
    }

    /**
     * Has only a lower bound, so every medication from since onward is requested, with no end
     * time.
     */
    suspend fun medications(since: DateTime): Flow<List<Medication>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.medications(userId, since) as Flow<List<Medication>>
    }

    /**
     * Same eager, one-emission pattern as energyEvents. The two bounds are converted to local
     * zoned times before the repository is read.
     */
    suspend fun menstruationPeriods(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<MenstruationPeriod>> = flowOf(
        healthData.menstruationPeriods(
            startTime.localZonedDateTime,
            endTime.localZonedDateTime
        ).filterIsInstance<MenstruationPeriod>()
    )

    /**
     * Windowed seizure query. The bound semantics are left to allEventsFor, as in
     * asNeededDeviceEvents.
     */
    suspend fun seizureEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<SeizureEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SeizureEvent::class,
            userId,
            startTime,
            endTime,
            SeizureEvent.USER_ID,
            SeizureEvent.EVENT_AT
        ) as Flow<List<SeizureEvent>>
    }

    /**
     * Windowed side-effect query. The all-time variant is named allSideEffectsEvents, with a
     * plural "Side", while this one is sideEffectEvents.
     */
    suspend fun sideEffectEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<SideEffectEvent>> {
        val userId = caregivers.observeActiveUserId().first()

        return insights.allEventsFor(
            SideEffectEvent::class,
            userId,
            startTime,
            endTime,
            SideEffectEvent.USER_ID,
            SideEffectEvent.EVENT_AT
        ) as Flow<List<SideEffectEvent>>
    }

    /**
     * Same eager, one-emission pattern as energyEvents, filtered to SleepEvent.
     */
    suspend fun sleepEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<SleepEvent>> = flowOf(
        healthData.sleepEvents(
            startTime.localZonedDateTime,
            endTime.localZonedDateTime
        ).filterIsInstance<SleepEvent>()
    )

    /**
     * Same eager, one-emission pattern as energyEvents, filtered to StepsEvent. Like the other
     * health-data methods, it does not consult CaregiverAccessChecker.
     */
    suspend fun stepsEvents(
        startTime: DateTime,
        endTime: DateTime
    ): Flow<List<StepsEvent>> = flowOf(
        healthData.stepsEvents(
            startTime.localZonedDateTime,
            endTime.localZonedDateTime
        ).filterIsInstance<StepsEvent>()
    )
}
