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
}
