/*
 * Updates an existing side-effect event. On the IO dispatcher it looks up the event by id; only
 * when one is found does it log an edit analytics event and save a copy carrying the new event
 * time, cause, notes and side effects.
 */
package com.misano.feature.logging.sideeffect.core

import androidx.core.os.bundleOf
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class EditSideEffectUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils
) {

    suspend operator fun invoke(
        eventId: String,
        eventAt: Calendar,
        timeChanged: Boolean,
        cause: String?,
        userNotes: String,
        sideEffects: List<SideEffectsEnum>
    ) =
        withContext(Dispatchers.IO) {
            // firstOrNull takes the first emission of the query flow, or null if the flow
            // completes empty, so at most one match is edited.
            val sideEffectEvent = amplifyDataStore.query(
                SideEffectEvent::class,
                Where.identifier(SideEffectEvent::class.java, eventId)
            ).firstOrNull()

            if (sideEffectEvent == null) {
                Timber.w("Couldn't find side effect [$eventId] to update")
                // Returning early means an unknown id sends no analytics and saves nothing; unlike
                // deletion, this is logged as a warning.
                return@withContext
            } else {
                // These flags are computed the same way as in the create use case, so both events
                // can be compared field by field.
                analyticsController.logEvent(
                    "edit_side_effect.submitted",
                    bundleOf(
                        "time_changed" to timeChanged,
                        "reason_added" to !cause.isNullOrBlank(),
                        "reason" to cause?.lowercase(),
                        "side_effect_added" to sideEffects.any(),
                        "notes_added" to userNotes.isNotBlank()
                    )
                )

                // copyOfBuilder starts from the stored model, so id, loggedAt and userId keep
                // their stored values and only the four fields set here are replaced.
                val updatedSideEffectEvent = sideEffectEvent.copyOfBuilder()
                    .eventAt(timeUtils.temporalFrom(eventAt))
                    .cause(cause)
                    .userNotes(userNotes)
                    .sideEffects(sideEffects)
                    .build()

                amplifyDataStore.save(updatedSideEffectEvent)
            }
        }
}
