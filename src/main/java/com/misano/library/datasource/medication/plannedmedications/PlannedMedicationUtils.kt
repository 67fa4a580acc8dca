package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.core.ext.hoursMinutesFormatter
import java.util.ArrayList
import java.util.TimeZone
import timber.log.Timber

// gets all planned medication objects for a single medication (aka create an ArrayList of PlannedMedicationEvent)
fun toPlannedMedicationEvents(medication: Medication): ArrayList<PlannedMedicationEvent> {
    val medicationTimes = medication.scheduledAt ?: return ArrayList<PlannedMedicationEvent>()
    val plannedMedicationEvents = ArrayList<PlannedMedicationEvent>()
    for (medicationTime in medicationTimes) {
        val rawx = medicationTime.time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        val hhmm = rawx[0]
        // Unlike getScheduledAtToday, this needs a zone part; "08:30" alone throws
        // IndexOutOfBoundsException.
        val rawz = medicationTime.time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        // Shift in minutes from the stored zone to the device zone, using their offsets now (with
        // DST). Example: device +1h, stored UTC gives 60, so "08:30 UTC" becomes 09:30.
        val now = System.currentTimeMillis()
        val offset =
            (TimeZone.getDefault().getOffset(now) - TimeZone.getTimeZone(rawz[1])
                .getOffset(now)) / 1000 / 60
        Timber.v("Offset applied to medication time: %s", offset)
        val hhmmSplit = hhmm.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        var minutes = hhmmSplit[0].toInt() * 60 + hhmmSplit[1].toInt() + offset
        // Wraps the minute of the day into one day; the day itself is never shifted.
        if (minutes < 0) {
            minutes += 24 * 60
        }
        if (minutes >= 24 * 60) {
            minutes -= 24 * 60
        }
        // The zone is rewritten to the device default, so getScheduledAtToday applies no further
        // shift.
        val time = "${hoursMinutesFormatter.format(minutes / 60)}:${hoursMinutesFormatter.format(minutes % 60)} ${TimeZone.getDefault().id}"

        val plannedMedicationEvent = PlannedMedicationEvent(
            medication,
            time,
            medicationTime.key
        )
        plannedMedicationEvents.add(plannedMedicationEvent)
    }
    return plannedMedicationEvents
}
