/*
 * Deletes a stored side-effect event by id. It logs a deletion analytics event, then on the IO
 * dispatcher looks the event up and deletes it only if found.
 */
package com.misano.feature.logging.sideeffect.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeleteSideEffectUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore
) {

    suspend operator fun invoke(eventId: String) {
        // This runs before the lookup, so the event is recorded even when no event with that id
        // exists.
        analyticsController.logEvent(
            "edit_side_effect.deleted"
        )

        withContext(Dispatchers.IO) {
            val sideEffectEvent = amplifyDataStore.query(
                SideEffectEvent::class,
                Where.identifier(SideEffectEvent::class.java, eventId)
            ).firstOrNull()

            // A missing id is only logged as an error and nothing is thrown, so callers cannot
            // tell whether a delete happened.
            if (sideEffectEvent == null) {
                Timber.e("Could not find side effect [$eventId] to delete")
            } else {
                amplifyDataStore.delete(sideEffectEvent)
            }
        }
    }

}
