/*
 * Changes the time of an existing single-dose implant event. On the IO dispatcher it looks the
 * event up by id; if the event exists, it logs an edit analytics event and saves a copy with only
 * eventAt replaced. A missing event produces a warning, with no analytics and no save.
 */
package com.misano.feature.logging.singledevicedose.core

import androidx.core.os.bundleOf

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import timber.log.Timber

class EditDeviceDoseEventUseCase(private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore, private val timeUtils: TimeUtils) {
    suspend fun updateImplantEvent(eventId: String, eventAt: Calendar, timeChanged: Boolean) {
        withContext(Dispatchers.IO) {
            val implant = amplifyDataStore.query(SingleDoseImplantEvent::class, Where.identifier(SingleDoseImplantEvent::class.java, eventId)).firstOrNull()

            if (implant == null) {
                Timber.w("Couldn't find single dose [$eventId] to update")
                return@withContext
            }

            logAnalyticsEvent(timeChanged, "device", false, false)


            // copyOfBuilder carries over the other fields, such as loggedAt and userId, so only
            // the event time changes.
            amplifyDataStore.save(implant.copyOfBuilder().eventAt(timeUtils.temporalFrom(eventAt)).build())
        }
    }

    /**
     * The only caller passes "device" as the type and false for both the medication and notes
     * flags.
     */
    private fun logAnalyticsEvent(timeChanged: Boolean, type: String, medicationAdded: Boolean, notesAdded: Boolean) {
        analyticsController.logEvent(
            "edit_single_dose.submitted", bundleOf(
                "time_changed" to timeChanged,
                "type" to type,
                "medication_added" to medicationAdded,
                "notes_added" to notesAdded,
            )
        )
    }
}
