/*
 * Deletes one stored single-dose medication event by id. It logs an analytics event first, then on
 * the IO dispatcher looks the record up in the Amplify data store and deletes it if it exists.
 */
package com.misano.feature.logging.singlemeddose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteEventUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
) {

    suspend operator fun invoke(eventId: String) {

        // The event is logged before the lookup, so it is recorded even when no record matches the
        // id.
        analyticsController.logEvent("edit_single_dose.deleted")

        withContext(Dispatchers.IO) {
            val singleDose = amplifyDataStore.query(
                SingleDoseMedicationEvent::class,
                Where.identifier(SingleDoseMedicationEvent::class.java, eventId)
            ).firstOrNull()

            // An unknown id is logged as an error and the call returns normally without throwing.
            if (singleDose == null) {
                Timber.e("Could not find single dose [$eventId] to delete")
                return@withContext
            }

            amplifyDataStore.delete(singleDose)
        }
    }
}
