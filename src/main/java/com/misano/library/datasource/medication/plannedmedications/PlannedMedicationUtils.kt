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
        // Whole-hour shift from the stored zone to the device zone, using raw offsets without DST.
        // Example: device +1h, stored UTC gives 1, so "08:30 UTC" becomes 09:30.
        val offset =
            TimeZone.getDefault().rawOffset / 1000 / 60 / 60 - TimeZone.getTimeZone(rawz[1])
                .rawOffset / 1000 / 60 / 60
        Timber.v("Offset applied to medication time: %s", offset)
        val hhmmSplit = hhmm.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        var hh = hhmmSplit[0].toInt() + offset
        // Wraps the hour into 0..23; the day itself is never shifted.
        if (hh < 0) {
            hh += 24
        }
        if (hh >= 24) {
            hh -= 24
        }
        // The zone is rewritten to the device default, so getScheduledAtToday applies no further
        // shift.
        val time = "${hoursMinutesFormatter.format(hh)}:${hhmmSplit[1]} ${TimeZone.getDefault().id}"

        val plannedMedicationEvent = PlannedMedicationEvent(
            medication,
            time,
            medicationTime.key
        )
        plannedMedicationEvents.add(plannedMedicationEvent)
    }
    return plannedMedicationEvents
}
