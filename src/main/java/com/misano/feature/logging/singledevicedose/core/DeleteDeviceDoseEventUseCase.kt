/*
 * Deletes a single-dose implant event by id. It logs the deletion analytics event, then on the IO
 * dispatcher queries the data store for the matching event and deletes the first result, logging
 * an error if nothing matches.
 */
package com.misano.feature.logging.singledevicedose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import timber.log.Timber

class DeleteDeviceDoseEventUseCase(private val analyticsController: AnalyticsController, private val amplifyDataStore: AmplifyDataStore) {
    suspend operator fun invoke(eventId: String) {
        // This is logged before the lookup, so it is recorded even when no event has this id.
        analyticsController.logEvent("edit_single_dose.deleted")
        withContext(Dispatchers.IO) {
            val implant = amplifyDataStore.query(SingleDoseImplantEvent::class, Where.identifier(SingleDoseImplantEvent::class.java, eventId)).firstOrNull()
            implant?.let {
                amplifyDataStore.delete(implant)
            } ?: run {
                Timber.e("Could not find single dose implant [$eventId] to delete")
            }
        }
    }
}
