/*
 * Builds a single-dose medication event from the form values through the event factory, then saves
 * it to the Amplify data store. The factory call runs on the IO dispatcher, and saving resumes in
 * the caller's context once the event exists.
 */
package com.misano.feature.logging.singlemeddose.core

import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import medevents.EventFactory

class CreateEventUseCase @Inject constructor(
    private val eventFactory: EventFactory,
    private val dataStore: AmplifyDataStore,
    private val timeSource: TimeFormatter,
) {

    suspend operator fun invoke(
        eventAt: ZonedDateTime,
        timeChanged: Boolean,
        userNotes: String,
        medsName: String,
        medsDosage: String,
        medsDosageUnit: String,
        isEmergency: Boolean,
        userId: String?,
        medicationId: String?,
    ) {
        // Only event construction moves to Dispatchers.IO, and withContext suspends until it
        // returns, so save runs only after the factory has produced the event.
        val event = withContext(Dispatchers.IO) {
            // Parameter order differs from invoke: timeChanged is passed after isEmergency.
            eventFactory.createSingleDoseMedEvent(
                eventAt,
                userNotes,
                medsName,
                medsDosage,
                medsDosageUnit,
                isEmergency,
                timeChanged,
                userId,
                medicationId
            )
        }
        dataStore.save(event)
    }
}
