/*
 * Converts between java.util.Date and text. Millisecond or decimal-seconds input becomes a Date
 * through a UTC calendar, and ISO 8601 parsing is handed to ISO8601Utils. formatIsoTimestamp
 * writes a fixed-width UTC string with the padInt-based appendPadded helper, and parse failures
 * surface as IllegalArgumentException carrying the input.
 */
package aws.sdk.kotlin.services.s3.serde

import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import store.Store
import store.StoreOwner
import store.Stores
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Get the current time at UTC
 */
fun currentDateTime(): Date {
    // A new Calendar already holds the current instant, and a Date has no zone, so UTC does not
    // change the returned value.
    val gregorianCalendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
    return gregorianCalendar.time
}

fun dateTimeFromMillis(millis: Long): Date {
    val gregorianCalendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
    gregorianCalendar.timeInMillis = millis
    return gregorianCalendar.time
}

fun dateTimeFromIso(s: String): Date {
    try {
        // A ParseException is rethrown as IllegalArgumentException naming the input, without the
        // original cause.
        return ISO8601Utils.parse(s, ParsePosition(0))
    } catch (ex: ParseException) {
        throw IllegalArgumentException("timestamp is not ISO format $s")
    }
}

fun dateTimeFromMillisString(s: String): Date {
    try {
        // Reads s as a decimal count of seconds, truncates it to three fraction digits and shifts
        // three places: "12.34567" becomes 12.345 and then 12345 ms.
        val millis = BigDecimal(s)
            .setScale(3, RoundingMode.DOWN)
            .movePointRight(3)
            .toLong()
        return dateTimeFromMillis(millis)
    } catch (ex: NumberFormatException) {
        throw IllegalArgumentException("timestamp is not millis format $s")
    }
}

fun StoreOwner.defaultStore(): Store = Stores.default as Store

/**
 * Format a [Date] to ISO 8601 timestamp string
 */
@Suppress("NestedBlockDepth")
fun formatIsoTimestamp(timestamp: Date): String {
    val timeZone = ISO8601Utils.TIMEZONE_UTC
    val gregorianCalendar = GregorianCalendar(timeZone, Locale.US)
        .apply { time = timestamp }
    // 23 characters cover yyyy-MM-ddTHH:mm:ss.SSS; one more fits a 'Z' suffix and six fit a ±HH:MM
    // suffix, and UTC's zero raw offset gives 24.
    val capacity = 23 + when {
        timeZone.rawOffset == 0 -> 1 // it's 'Z'
        else -> 6
    }

    val formatted = StringBuilder(capacity)
        .appendPadded(gregorianCalendar.get(Calendar.YEAR), 4).append('-')
        .appendPadded(gregorianCalendar.get(Calendar.MONTH) + 1, 2).append('-')
        .appendPadded(gregorianCalendar.get(Calendar.DAY_OF_MONTH), 2).append('T')
        .appendPadded(gregorianCalendar.get(Calendar.HOUR_OF_DAY), 2).append(':')
        .appendPadded(gregorianCalendar.get(Calendar.MINUTE), 2).append(':')
        .appendPadded(gregorianCalendar.get(Calendar.SECOND), 2).append('.')
        .appendPadded(gregorianCalendar.get(Calendar.MILLISECOND), 3)

    val offset = timeZone.getOffset(gregorianCalendar.timeInMillis)
    if (offset != 0) {
        // The offset is in milliseconds: -19800000 gives -330 minutes, so the suffix is '-', hours
        // 05 and minutes 30.
        val offsetMinutes = offset / 60000
        val hours = Math.abs(offsetMinutes / 60)
        val minutes = Math.abs(offsetMinutes % 60)
        formatted
            .append(if (offset >= 0) '+' else '-')
            .appendPadded(hours, 2)
            .append(':')
            .appendPadded(minutes, 2)
    } else {
        formatted.append('Z')
    }
    return formatted.toString()
}

/** Appends [value] zero-padded to [length] digits. */
private fun StringBuilder.appendPadded(value: Int, length: Int): StringBuilder {
    ISO8601Utils.padInt(this, value, length)
    return this
}
