/*
 * Deletes a stored aura event by its identifier after logging an analytics deletion event. The
 * lookup runs on the IO dispatcher, and a missing event is only logged as an error.
 */
package com.misano.feature.logging.aura.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class DeleteAuraUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
) {
    suspend operator fun invoke(eventId: String) {
        // This is sent before the lookup, so it is recorded even when no matching event exists.
        analyticsController.logEvent("edit_aura.deleted")
        withContext(Dispatchers.IO) {
            // Only the first result the query emits is used; if the flow completes without
            // emitting, event is null.
            val event = amplifyDataStore.query(
                AuraEvent::class,
                Where.identifier(AuraEvent::class.java, eventId)
            ).firstOrNull()

            if (event == null) {
                Timber.e("Could not find aura [$eventId] to delete")
            } else {
                amplifyDataStore.delete(event)
            }
        }
    }
}
