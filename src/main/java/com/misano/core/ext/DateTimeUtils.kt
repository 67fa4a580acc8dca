package com.misano.core.ext

import com.amplifyframework.core.model.temporal.Temporal

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

/**
 * The offset is in seconds and includes DST, e.g. UTC+1 in summer gives 3600000/1000 +
 * 3600000/1000 = 7200.
 */
fun getDateTimeFrom(date: Date): Temporal.DateTime {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return Temporal.DateTime(
        calendar.time,
        calendar[Calendar.ZONE_OFFSET] / 1000 + calendar[Calendar.DST_OFFSET] / 1000
    )
}

/**
 * In the device's default zone: Amplify's DataStore keeps every stored value in UTC, so the offset
 * read back is not the one the value was saved with.
 */
fun Temporal.DateTime.asZonedDateTime(): ZonedDateTime {
    return OffsetDateTime.parse(format()).atZoneSameInstant(ZoneId.systemDefault())
}

fun ZonedDateTime.asTemporalDateTime(): Temporal.DateTime = Temporal.DateTime(
    Date.from(toInstant()), offset.totalSeconds
)

/**
 * Uses the device's default zone, not the offset stored in the value, so the date can differ near
 * midnight.
 */
fun Temporal.DateTime.asLocalDate(): LocalDate = toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Both values are compared by day and year in the device's default zone, not in their own offsets.
 */
fun Temporal.DateTime.isSameDate(comparison: Temporal.DateTime): Boolean {
    val comparisonA = Calendar.getInstance().apply {
        time = toDate()
    }
    val comparisonB = Calendar.getInstance().apply { time = comparison.toDate() }
    return comparisonA[Calendar.DAY_OF_YEAR] == comparisonB[Calendar.DAY_OF_YEAR] &&
            comparisonA[Calendar.YEAR] == comparisonB[Calendar.YEAR]
}
