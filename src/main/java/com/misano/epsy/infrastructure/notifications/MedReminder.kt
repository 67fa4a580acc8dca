/*
 * Splits a reminder time laid out like "08:30 UTC" into hour, minute, a zone and a notification
 * id; every getter throws when time is null, and a string too short to hold a zone falls back to
 * the device zone.
 */
package com.misano.epsy.infrastructure.notifications

import java.util.TimeZone

import timber.log.Timber

data class MedReminder(
    val time: String?,
    val timeId: String?,
    val medicationId: String?,
    val isSnoozed: Boolean
) {
    /**
     * For "08:30 UTC" the digits 0830 give 830, and 830 + 10000 = 10830.
     */
    val id
        get() = time!!.split(" ")[0].replace(":", "").toInt() + 10000

    val timeWithoutZone
        get() = time!!.split(" ")[0]

    val hourOfDay
        get() = time!!.substring(0, 2).toInt()

    val minute
        get() = time!!.substring(3, 5).toInt()

    val timeZone: TimeZone
        get() {
            return try {
                TimeZone.getTimeZone(time!!.substring(6))
            } catch (e: Exception) {
                Timber.e("Timezone data missing from reminder time. Assuming local timezone")
                TimeZone.getDefault()
            }
        }
}
