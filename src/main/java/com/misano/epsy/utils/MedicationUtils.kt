package com.misano.epsy.utils

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.core.ext.asAmplifyDateTime
import com.misano.core.ext.temporalNow
import com.misano.epsy.infrastructure.isAfter
import com.misano.epsy.infrastructure.isBefore
import com.misano.epsy.infrastructure.toCalendar
import com.misano.epsy.infrastructure.toZonedDateTime
import java.util.Calendar

/**
 * Utility class to allow medications and their scheduled dose times
 * to be mapped to the appropriate calendar dates for visualisation purposes.
 */
object MedicationUtils {

    /**
     * Counts the doses of this medication between the given start and end of day.
     */
    fun Medication.countDosesBetween(
        startOfDay: Calendar,
        endOfDay: Calendar,
        includeDosesLaterToday: Boolean
    ): Int {
        // startOfDay becomes requestedDate; loggedAt must fall strictly between it and endOfDay
        // for a parentless log to count as isPrn.
        return countDoses(this, startOfDay, endOfDay, includeDosesLaterToday)
    }

    /**
     * Count doses scheduled for this medication on the given date. Doses after the archival date (or now)
     * are only counted when [includeDosesLaterToday] is set.
     */
    private fun countDoses(
        medication: Medication,
        requestedDate: Calendar,
        endOfDay: Calendar,
        includeDosesLaterToday: Boolean
    ): Int {

        // This var will be set If a log was added today
        var isPrn = false
        // Log was added today
        if (medication.loggedAt.toCalendar().after(requestedDate)) {
            // Log was added before the end of today
            if (medication.loggedAt.toCalendar().before(endOfDay)) {
                // Single doses not containing a parent_ID are logged today
                if (medication.parentId == null) {
                    // Indicates that log will be included in total
                    isPrn = true
                }
            }
        }

        // Scheduled dose times placed on the requested date.
        val scheduledDoseDates: List<Temporal.DateTime> = medication.scheduledAt.map {
            // Each scheduled time is placed on the requested day, so the same ScheduledTime yields
            // a different instant per day.
            getDateTimeFrom(requestedDate, it)
        }

        // Whether the medication is still active or has been archived
        val isCurrentlyActive = medication.archivedAt == null
        // Exactly one of these is true; archivedAt also replaces now below, so an archived
        // medication never counts doses past its archival.
        val isCompleted = medication.archivedAt != null

        // Defaults to right now in the current timezone
        val now = medication.archivedAt ?: temporalNow()

        // A dose counts when it is after loggedAt (or isPrn is set), and, if archived, before
        // archivedAt. Unless includeDosesLaterToday, it must also be before now. E.g. times 08:00
        // and 20:00, logged yesterday, active, checked at 12:00 with the flag off: 1.
        return when (scheduledDoseDates.isEmpty()) {
            // With no scheduled times the result is 0, so an isPrn log adds nothing on its own.
            true -> 0
            else -> scheduledDoseDates
                .count { doseTime ->
                    (
                            // Medication is still active
                            (isCurrentlyActive &&
                                    // Dose is after the log was added
                                    (doseTime.isAfter(medication.loggedAt) || isPrn)) ||
                                    // Medication has been archived
                                    (isCompleted &&
                                            // Dose is before the archival date
                                            doseTime.isBefore(now) &&
                                            // Dose is after the log was added
                                            (doseTime.isAfter(medication.loggedAt) || isPrn))
                            ) &&
                            (includeDosesLaterToday || doseTime.isBefore(now))
                }
        }

    }


    /**
     * Converts the requested date and scheduled dose time properties to an Amplify DateTime that
     * can be compared to the log entry or archival date.
     */
    private fun getDateTimeFrom(requestedDate: Calendar, time: ScheduledTime): Temporal.DateTime {
        return time.toZonedDateTime(requestedDate).asAmplifyDateTime()
    }
}
