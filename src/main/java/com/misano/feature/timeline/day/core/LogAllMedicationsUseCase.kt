/*
 * Records a taken medication event for each chosen dose at one scheduled time. Every event shares
 * one logged-at timestamp and uses the given start time as both event and scheduled time.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogAllMedicationsUseCase(
    private val amplifyService: AmplifyDataStore,
    timeFormatter: TimeFormatter,
    private val userRepository: UserRepository
) {

    /**
     * Saves one taken dose per (medication id, time id) pair. An empty list saves nothing.
     */
    suspend operator fun invoke(list: List<Pair<String, String>>, startTime: Temporal.DateTime) {
        // The logged time is read once, before the loop, so every saved event carries the same
        // loggedAt value.
        val calendar = Calendar.getInstance()
        // Calendar offsets are in milliseconds and Temporal.DateTime takes seconds, so a zone at
        // +1h during daylight saving gives 3600 + 3600 = 7200.
        val utcTime = Temporal.DateTime(
            calendar.time,
            calendar.get(Calendar.ZONE_OFFSET) / 1000 + calendar.get(Calendar.DST_OFFSET) / 1000
        )

        // Saves and the blocking user lookup run on the IO dispatcher, and the call returns only
        // after every save in the loop has finished.
        withContext(Dispatchers.IO) {
            // Pairs are saved one after another in list order; the user is fetched again for each
            // pair.
            for ((medicationId, timeId) in list)  {
                amplifyService.save(
                    MedicationEvent.builder()
                        .loggedAt(utcTime)
                        .eventAt(startTime)
                        .scheduledTimeId(timeId)
                        .medicationId(medicationId)
                        .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                        .scheduledAt(startTime)
                        .userId(userRepository.getUserBlocking().id)
                        .build()
                )
            }
        }
    }
}
