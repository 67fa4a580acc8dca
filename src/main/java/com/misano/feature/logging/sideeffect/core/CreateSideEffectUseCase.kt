/*
 * Records a user-reported side-effect event. On the IO dispatcher it first sends a submission
 * analytics event saying which fields were filled, then builds a SideEffectEvent and saves it
 * through the Amplify data store wrapper.
 */
package com.misano.feature.logging.sideeffect.core

import androidx.core.os.bundleOf
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateSideEffectUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils
) {

    suspend operator fun invoke(
        eventAt: Calendar,
        timeChanged: Boolean,
        cause: String?,
        userNotes: String,
        sideEffects: List<SideEffectsEnum>,
        userId: String?
    ) =
        withContext(Dispatchers.IO) {

            // Analytics gets flags plus the lowercased cause. reason_added is false for a null,
            // empty or whitespace-only cause, and side_effect_added is true once the list has one
            // entry.
            analyticsController.logEvent(
                "log_side_effect.submitted",
                bundleOf(
                    "time_changed" to timeChanged,
                    "reason_added" to !cause.isNullOrBlank(),
                    "reason" to cause?.lowercase(),
                    "side_effect_added" to sideEffects.any(),
                    "notes_added" to userNotes.isNotBlank()
                )
            )

            // loggedAt comes from timeUtils.now while eventAt is converted from the caller's
            // Calendar, so the stored event time need not equal the logging time.
            val sideEffectEvent = SideEffectEvent.Builder()
                .loggedAt(timeUtils.now)
                .eventAt(timeUtils.temporalFrom(eventAt))
                .cause(cause)
                .userNotes(userNotes)
                .sideEffects(sideEffects)
                .userId(userId)
                .build()

            // The value of save becomes the return value of invoke through withContext.
            amplifyDataStore.save(sideEffectEvent)
        }
}
