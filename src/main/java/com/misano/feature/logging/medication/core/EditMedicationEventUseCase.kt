/*
 * Applies a user's edit to a group of stored medication events: one new time and a taken or
 * not-taken answer. The edit is logged to analytics first, then every id is looked up on the IO
 * dispatcher. Events are saved with the new values only if every id was found.
 */
package com.misano.feature.logging.medication.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class EditMedicationEventUseCase internal constructor(
        private val analyticsController: AnalyticsController,
        private val amplifyDataStore: AmplifyDataStore,
        private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(medEventIds: List<String>, eventAt: Calendar, timeChanged: Boolean, wasTaken: Boolean) {
        // Converted once, so every edited event gets the same eventAt.
        val time = timeUtils.temporalFrom(eventAt)

        val userResponse: MedicationEventUserResponseEnum = if (wasTaken) {
            MedicationEventUserResponseEnum.MEDICATION_TAKEN
        } else {
            MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN
        }

        // Logged before any lookup, so it is recorded even when the update is later abandoned.
        analyticsController.logEvent("edit_medication_event.submitted",
                "taken" to wasTaken,
                "time_changed" to timeChanged
        )

        withContext(Dispatchers.IO) {
            // Events that cannot be found are skipped
            val medEvents = medEventIds.mapNotNull {
                amplifyDataStore.query(MedicationEvent::class, Where.identifier(MedicationEvent::class.java, it))
                        .firstOrNull()
            }

            // One missing id makes the counts differ (e.g. three ids, two found), so none of the
            // events is saved.
            if (medEvents.size != medEventIds.size) {
                Timber.e("Invalid number of medEvents found, not performing update." +
                        "Expected ${medEventIds.size}, found ${medEvents.size}")
                return@withContext
            }

            medEvents.forEach {
                // The copy keeps the stored event's other fields; only time, response and source
                // change, with source always set to PHONE.
                val updatedMedicationEvent = it.copyOfBuilder()
                        .eventAt(time)
                        .userResponse(userResponse)
                        .source(EventSourceEnum.PHONE)
                        .build()
                // Events are saved one at a time, in the order of medEventIds.
                amplifyDataStore.save(updatedMedicationEvent)
            }
        }
    }

}
