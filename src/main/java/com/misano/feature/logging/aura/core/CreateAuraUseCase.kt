/*
 * Records a new aura event. It first logs an analytics submission event that only says which
 * optional fields were filled in. It then builds an AuraEvent that stamps the current time as the
 * logged time and the chosen calendar time as the event time, and saves it to the Amplify data
 * store. All of this runs on the IO dispatcher.
 */
package com.misano.feature.logging.aura.core

import androidx.core.os.bundleOf
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateAuraUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils,
) {
    @Suppress("LongParameterList")
    suspend operator fun invoke(
        eventAt: Calendar,
        duration: Int?,
        timeChanged: Boolean,
        rescueMedsUsed: Boolean,
        rescueMedsName: String?,
        rescueMedsDosage: String?,
        rescueMedsDosageUnit: String?,
        userNotes: String,
        userId: String?,
    ) {
        withContext(Dispatchers.IO) {
            val now = timeUtils.now
            // loggedAt is the moment of submission, while eventAt comes from the user-chosen
            // calendar, so the two differ when the user edited the time.
            val time = timeUtils.temporalFrom(eventAt)

            // Only booleans go to analytics, never the values themselves; an empty notes string
            // counts as no notes added.
            analyticsController.logEvent(
                "log_aura.submitted",
                bundleOf(
                    "time_changed" to timeChanged,
                    "rescue_added" to rescueMedsUsed,
                    "notes_added" to userNotes.isNotEmpty(),
                    "duration_added" to (duration != null),
                )
            )

            val event = AuraEvent.builder()
                .loggedAt(now)
                .eventAt(time)
                .rescueMedsUsed(rescueMedsUsed)
                .rescueMedsName(rescueMedsName)
                .userId(userId)
                .also { builder ->
                    if (rescueMedsDosage != null && rescueMedsDosageUnit != null) {
                        builder.rescueMedsDosage("$rescueMedsDosage $rescueMedsDosageUnit")
                    } else {
                        builder.rescueMedsDosage(null)
                    }
                }
                .duration(duration)
                .source(EventSourceEnum.PHONE)
                .userNotes(userNotes)
                .build()

            amplifyDataStore.save(event)
        }
    }
}
