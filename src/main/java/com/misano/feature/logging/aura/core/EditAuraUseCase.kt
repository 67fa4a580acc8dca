/*
 * Looks up a stored aura event by its identifier on the IO dispatcher, logs an analytics event
 * describing what the user submitted, then saves a copy of the stored record with the edited
 * fields replaced. If no record matches, it logs a warning and returns without sending analytics
 * or saving anything.
 */
package com.misano.feature.logging.aura.core

import androidx.core.os.bundleOf
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import java.util.Calendar

class EditAuraUseCase(
    private val analyticsController: AnalyticsController,
    private val amplifyDataStore: AmplifyDataStore,
    private val timeUtils: TimeUtils,
) {
    suspend operator fun invoke(
        auraId: String,
        eventAt: Calendar,
        timeChanged: Boolean,
        duration: Int?,
        rescueMedsUsed: Boolean,
        rescueMedsName: String?,
        rescueMedsDosage: String?,
        rescueMedsDosageUnit: String?,
        userNotes: String,
    ) = withContext(Dispatchers.IO) {
        val existing = amplifyDataStore.query(
            AuraEvent::class,
            Where.identifier(AuraEvent::class.java, auraId),
        )
            .firstOrNull() ?: run {
            Timber.w("Couldn't find aura [$auraId] to update")
            return@withContext
        }

        val temporalEventTime = timeUtils.temporalFrom(eventAt)

        // Analytics gets flags only: notes count as added when the string is non-empty, and
        // duration when it is non-null.
        analyticsController.logEvent(
            "edit_aura.submitted",
            bundleOf(
                "time_changed" to timeChanged,
                "rescue_added" to rescueMedsUsed,
                "notes_added" to userNotes.isNotEmpty(),
                "duration_added" to (duration != null),
            ),
        )

        // Fields not set below keep the values from the stored record.
        val updated = existing.copyOfBuilder()
            .eventAt(temporalEventTime)
            .rescueMedsUsed(rescueMedsUsed)
            .rescueMedsName(rescueMedsName)
            .apply {
                // Dosage and unit are joined with a space, so "5" and "mg" become "5 mg"; if
                // either is null, the stored dosage is cleared.
                if (rescueMedsDosage != null && rescueMedsDosageUnit != null) {
                    rescueMedsDosage("$rescueMedsDosage $rescueMedsDosageUnit")
                } else {
                    rescueMedsDosage(null)
                }
            }
            .duration(duration)
            .userNotes(userNotes)
            .build()

        amplifyDataStore.save(updated)
    }
}
