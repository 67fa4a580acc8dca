/*
 * Records one user answer to a medication reminder. It sends a single analytics event with the
 * taken and time-changed flags. Then, on the IO dispatcher, it builds and saves one
 * MedicationEvent for each entry of the map. Every event in one call shares the same logged, event
 * and scheduled times and the same response.
 */
package com.misano.feature.logging.medication.core

import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class CreateMedicationEventUseCase(private val analyticsController: AnalyticsController,
                                   val amplifyDataStore: AmplifyDataStore,
                                   val userRepository: UserRepository,
                                   private val timeUtils: TimeUtils) {

  suspend operator fun invoke(medToScheduleIds: Map<String, String>, eventAt: Calendar, timeChanged: Boolean,
                                       wasTaken: Boolean, timestamp: String) {
    // Read once before the loop, so all events saved by one call carry an identical loggedAt.
    val loggedAt = timeUtils.now
    val scheduledAt = timeUtils.temporalFromTimestamp(timestamp)
    val eventCalendar = timeUtils.temporalFrom(eventAt)
    val medTaken =
            if (wasTaken) MedicationEventUserResponseEnum.MEDICATION_TAKEN else MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN
    // Runs before any save and once per call, whatever the map size. An empty map still logs this
    // event but saves nothing.
    analyticsController.logEvent("log_medication_event.submitted",
            Pair("taken", wasTaken),
            Pair("time_changed", timeChanged))

    withContext(Dispatchers.IO) {
      // One event per medication, keyed by medication id with its scheduled time id as value
      for ((key, value) in medToScheduleIds) {
        val medEvent = MedicationEvent.builder()
                .loggedAt(loggedAt)
                .eventAt(eventCalendar)
                .scheduledTimeId(value)
                .medicationId(key)
                .userResponse(medTaken)
                .source(EventSourceEnum.PHONE)
                .scheduledAt(scheduledAt)
                .userId(userRepository.user?.id)
                .build()

        // Saves run one after another. If a save throws, the entries after it are not saved.
        amplifyDataStore.save(medEvent)
      }
    }
  }
}
