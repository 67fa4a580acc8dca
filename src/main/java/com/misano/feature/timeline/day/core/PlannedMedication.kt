/*
 * Expands one medication's scheduled times into planned doses for a given day, keeping only the
 * times inside the medication's active window. create builds one entry per scheduledAt item, with
 * its own time and zone, then filters each with isValidToday. withMedicationEvent is called
 * afterwards to attach the logged event for that dose.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.core.ext.asZonedDateTime
import com.misano.core.ext.isSameDate
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class PlannedMedication(
    val timeId: String,
    val time: LocalTime,
    val zoneId: ZoneId,
    val zonedDateTime: ZonedDateTime,
    val medication: Medication,
    val medicationEvent: MedicationEvent? = null
) {
    /**
     * A time is valid when loggedAt (or createdAt if loggedAt is null) is strictly earlier, or
     * falls on the same date while parentId is null. An archived medication also needs the time
     * strictly before archivedAt. If both loggedAt and createdAt are null, this throws. Example:
     * logged today at 10:00 with time 08:00 is valid only when parentId is null.
     */
    private fun isValidToday(today: LocalDate): Boolean {
        //check time is after loggedAt or createdAt
        val from = (medication.loggedAt ?: medication.createdAt)!!.asZonedDateTime()
        val the = time.atDate(today).atZone(zoneId)
        //if it is before, or on the same day when parentId is null
        if (from.isBefore(the) || (medication.parentId == null && from.isSameDate(the))) {
            //if archived, check time is before archivedAt
            val archivedAt = medication.archivedAt
            if (archivedAt != null) {
                return the.isBefore(archivedAt.asZonedDateTime())
            }
            return true
        }
        return false
    }

    fun withMedicationEvent(
        medicationEvents: List<MedicationEvent>
    ): PlannedMedication {
        // Only the first event matching both ids is kept. With no match, the copy holds null and
        // drops any event attached earlier.
        val medicationEvent = medicationEvents.firstOrNull { event ->
            event.medicationId == medication.id && event.scheduledTimeId == timeId
        }
        return this.copy(medicationEvent = medicationEvent)
    }

    companion object {
        fun create(
            medication: Medication,
            today: LocalDate
        ): List<PlannedMedication> {
            return medication.scheduledAt.map {
                val (timeTime, timeZoneId) = with(AmplifyModelsUtils) { it.getTimeAndZoneId() }
                val key = it.key
                // Each entry uses its own zone, so two times on the same day can resolve to
                // instants in different zones.
                val plannedZonedDateTime = today.atTime(timeTime).atZone(timeZoneId)
                PlannedMedication(
                    timeId = key,
                    time = timeTime,
                    zoneId = timeZoneId,
                    zonedDateTime = plannedZonedDateTime,
                    medication = medication
                )
            }.filter { it.isValidToday(today) }
        }
    }
}
