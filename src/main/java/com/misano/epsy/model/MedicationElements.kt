/*
 * Holds the fields of one medication, including its dose, how often it is taken, its scheduled
 * times and whether it has reminders or is an emergency one. frequencyString turns the frequency
 * number into its display label. createBlank gives the starting values for a new medication.
 */
package com.misano.epsy.model

import android.content.Context
import androidx.annotation.Keep
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.R
import java.util.TimeZone
import java.util.UUID

@Keep
data class MedicationElements(
    val name: String,
    val dosage: String,
    val dosageUnit: String,
    val frequency: Int,
    val times: List<ScheduledTime>,
    val remindersActive: Boolean,
    val emergency: Boolean
) {
    /**
     * Only frequencies 0 to 4 index the string array, which must hold at least five entries;
     * negative or larger values show the unknown label.
     */
    fun frequencyString(context: Context): String {
        val frequencyText = context.resources.getStringArray(R.array.frequency_array)
        return when (frequency) {
            0 -> frequencyText[0]
            1 -> frequencyText[1]
            2 -> frequencyText[2]
            3 -> frequencyText[3]
            4 -> frequencyText[4]
            else -> context.getString(R.string.frequency_unknown)
        }
    }

    companion object {
        private fun generateDefaultTimes(): ArrayList<ScheduledTime> {
            val times = ArrayList<ScheduledTime>()
            // Times are stored as "HH:mm <zone id>", the form the alarm scheduler cuts apart at
            // characters 0–2, 3–5 and from 6, so the device zone is fixed when the default is
            // made.
            val timezoneDefaultID = TimeZone.getDefault().id
            val time1 = ScheduledTime.builder()
                .key(UUID.randomUUID().toString())
                .time("08:00 $timezoneDefaultID")
                .build()
            times.add(time1)
            val time2 = ScheduledTime.builder()
                .key(UUID.randomUUID().toString())
                .time("20:00 $timezoneDefaultID")
                .build()
            times.add(time2)
            return times
        }

        /**
         * The frequency of 2 matches the two default times of 08:00 and 20:00. Reminders start on
         * and emergency starts off.
         */
        fun createBlank() =
            MedicationElements("", "", "", 2, generateDefaultTimes(), true, false)
    }
}
