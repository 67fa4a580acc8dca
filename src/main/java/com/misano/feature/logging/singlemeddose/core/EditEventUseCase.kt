/*
 * Updates a stored single-dose medication event with values from an edit form. On the IO
 * dispatcher it looks the record up by id and stops if none exists. Otherwise it logs a submit
 * analytics event and saves a rebuilt copy that holds the new time, emergency flag, medication,
 * dosage and notes.
 */
package com.misano.feature.logging.singlemeddose.core

import androidx.core.os.bundleOf
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class EditEventUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils,
) {

    /**
     * timeChanged is used only for analytics; eventAt is written to the record whether or not it
     * changed.
     */
    suspend fun updateMedicationEvent(
        eventId: String,
        eventAt: Calendar,
        timeChanged: Boolean,
        medsName: String,
        medsDosage: String,
        medsDosageUnit: String,
        isEmergency: Boolean,
        userNotes: String,
    ) {

        withContext(Dispatchers.IO) {

            val singleDose = amplifyDataStore.query(
                SingleDoseMedicationEvent::class,
                Where.identifier(SingleDoseMedicationEvent::class.java, eventId)
            ).firstOrNull()

            if (singleDose == null) {
                Timber.w("Couldn't find single dose [$eventId] to update")
                return@withContext
            }

            // Analytics is sent only after the record is found, so a missing id produces only a
            // warning.
            logAnalyticsEvent(
                timeChanged = timeChanged,
                medicationAdded = medsName.isNotBlank(),
                notesAdded = userNotes.isNotBlank(),
            )

            // Starting from copyOfBuilder keeps the existing identity and any fields not set here.
            // A blank name clears the compound. Dosage is joined only when both parts are
            // non-blank, e.g. "5" and "mg" give "5 mg", while "5" with a blank unit gives null.
            // Notes are stored as given, even when blank.
            val updatedDose = singleDose.copyOfBuilder()
                .eventAt(timeUtils.temporalFrom(eventAt))
                .emergency(isEmergency)
                .compound(medsName.takeIf { it.isNotBlank() })
                .dosage(if (medsDosage.isNotBlank() && medsDosageUnit.isNotBlank()) "$medsDosage $medsDosageUnit" else null)
                .userNotes(userNotes)
                .build()

            amplifyDataStore.save(updatedDose)
        }
    }

    /**
     * The flags describe whether inputs are non-blank, not whether they differ from the stored
     * values, and the type is always "medication".
     */
    private fun logAnalyticsEvent(timeChanged: Boolean, medicationAdded: Boolean, notesAdded: Boolean) {
        analyticsController.logEvent(
            "edit_single_dose.submitted", bundleOf(
                "time_changed" to timeChanged,
                "type" to "medication",
                "medication_added" to medicationAdded,
                "notes_added" to notesAdded,
            )
        )
    }
}
