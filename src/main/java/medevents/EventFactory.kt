package medevents

import androidx.core.os.bundleOf
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeUtils
import com.misano.library.analytics.AnalyticsController
import java.time.ZonedDateTime

/**
 * Builds the medication events that the logging screens save.
 */
class EventFactory(
    private val analyticsController: AnalyticsController,
    private val timeUtils: TimeUtils,
) {

    /**
     * A single dose of a medication taken at [eventAt]. Dosage is "2 tablets" from "2" and
     * "tablets", and null when either part is blank; a blank name gives no compound.
     */
    fun createSingleDoseMedEvent(
        eventAt: ZonedDateTime,
        userNotes: String,
        medsName: String,
        medsDosage: String,
        medsDosageUnit: String,
        isEmergency: Boolean,
        timeChanged: Boolean,
        userId: String?,
        medicationId: String?,
    ): SingleDoseMedicationEvent {
        analyticsController.logEvent(
            "log_single_dose.submitted", bundleOf(
                "time_changed" to timeChanged,
                "type" to "medication",
                "medication_added" to medsName.isNotBlank(),
                "notes_added" to userNotes.isNotBlank(),
            )
        )
        return SingleDoseMedicationEvent.builder()
            .loggedAt(timeUtils.now)
            .eventAt(timeUtils.temporalFrom(eventAt))
            .emergency(isEmergency)
            .userId(userId)
            .medicationId(medicationId)
            .compound(medsName.takeIf { it.isNotBlank() })
            .dosage(if (medsDosage.isNotBlank() && medsDosageUnit.isNotBlank()) "$medsDosage $medsDosageUnit" else null)
            .userNotes(userNotes)
            .build()
    }
}
