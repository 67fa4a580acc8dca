package com.misano.library.medreminders

/**
 * sortKey throws if time is null or the part before the first space is not digits and colons.
 * "08:30 PM" gives 830 + 10000 = 10830.
 */
data class MedReminder(
    val time: String?,
    val timeId: String?,
    val medicationId: String?,
    val isSnoozed: Boolean,
) {

    /** The first space-separated part of [time] without colons, as a number offset by 10000. */
    val sortKey: Int get() = time!!.split(" ")[0].replace(":", "").toInt() + 10000

}
