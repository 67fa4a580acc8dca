package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.Medication
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import timber.log.Timber

data class PlannedMedicationEvent(
    val parentMedication: Medication,
    val time: String,
    val timeId: String
) {
    /**
     * Sets the hour and minute of the given calendar from the time string and returns the
     * resulting date.
     * It will also set the timezone of the calendar.
     */
    fun toDate(calendar: Calendar): Date {
        // Expects "hour:minute zone", e.g. "8:30 UTC" gives hour 8, minute 30, zone UTC.
        val split = time.split(" ")
        val timeString = split[0]
        // Without a zone part, the device default zone is used.
        val timeZoneString = if (split.size > 1) split[1] else {
            Timber.d("Timezone not found in: $timeString")
            TimeZone.getDefault().id
        }

        // Only hour and minute change; the calendar's date and seconds stay as they are. The
        // passed calendar is modified in place.
        calendar[Calendar.HOUR_OF_DAY] = timeString.split(":")[0].toInt()
        calendar[Calendar.MINUTE] = timeString.split(":")[1].toInt()
        calendar.timeZone = TimeZone.getTimeZone(timeZoneString)
        return calendar.time
    }

    /**
     * This dose's time on the day [today] shows; [today] itself is not changed.
     */
    fun getScheduledAtToday(today: Calendar): Date {
        val calendar = Calendar.getInstance()
        calendar.time = today.time
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return toDate(calendar)
    }

    /**
     * Whether this dose stands on the day [today] shows: after the medication was logged (or
     * created), or on that same day for a medication with no parent, and before it was archived.
     */
    fun isValidToday(today: Calendar): Boolean {
        val scheduledAt = getScheduledAtToday(today)
        val from = (parentMedication.loggedAt ?: parentMedication.createdAt)!!.toDate()
        val fromDay = Calendar.getInstance().apply { time = from }
        val scheduledDay = Calendar.getInstance().apply { time = scheduledAt }
        val sameDay = fromDay[Calendar.YEAR] == scheduledDay[Calendar.YEAR] &&
            fromDay[Calendar.DAY_OF_YEAR] == scheduledDay[Calendar.DAY_OF_YEAR]
        if (from.before(scheduledAt) || (parentMedication.parentId == null && sameDay)) {
            val archivedAt = parentMedication.archivedAt
            if (archivedAt != null) {
                return scheduledAt.before(archivedAt.toDate())
            }
            return true
        }
        return false
    }
}
