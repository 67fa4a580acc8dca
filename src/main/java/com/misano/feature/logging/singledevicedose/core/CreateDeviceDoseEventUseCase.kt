/*
 * Records a new single-dose implant event. On the IO dispatcher it reads the current time,
 * converts the chosen Calendar to a Temporal timestamp, logs a submission analytics event, and
 * then saves a SingleDoseImplantEvent built from both times and the user id.
 */
package com.misano.feature.logging.singledevicedose.core

import androidx.core.os.bundleOf

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDeviceDoseEventUseCase(private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils) {
    suspend operator fun invoke(eventAt: Calendar, timeChanged: Boolean, userId: String) {
        withContext(Dispatchers.IO) {
            // This becomes loggedAt, the moment of saving, which is kept separate from the
            // user-chosen eventAt.
            val timeNow = timeUtils.now
            val eventTime = timeUtils.temporalFrom(eventAt)

            // Analytics is logged before the save, so the submission event is still recorded if
            // the save throws.
            analyticsController.logEvent(
                "log_single_dose.submitted", bundleOf(
                    "time_changed" to timeChanged,
                    "type" to "device",
                    "medication_added" to false,
                    "notes_added" to false,
                )
            )

            amplifyDataStore.save(createImplantEvent(timeNow, eventTime, userId))
        }
    }

    private fun createImplantEvent(timeNow: Temporal.DateTime,
                                   eventTime: Temporal.DateTime, userId:String): SingleDoseImplantEvent =
        SingleDoseImplantEvent.Builder()
            .loggedAt(timeNow).eventAt(eventTime)
            .userId(userId)
            .build()
}
