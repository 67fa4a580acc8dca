/*
 * Converts among Amplify Temporal.DateTime, java.time and Date/Calendar values, and formats clock
 * times for display. TimeUtils uses its Context only to read the device's 12/24-hour setting,
 * which picks the display pattern; the top-level helpers need no Context. Parsed timestamps pass
 * through Calendar, so they gain the default zone's offset at that moment.
 */
package com.misano.core.ext

import android.content.Context
import android.text.format.DateFormat

import com.amplifyframework.core.model.temporal.Temporal

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.NumberFormat

class TimeUtils(
    private val context: Context
) {
    val systemTimeNow: Long
        get() = System.currentTimeMillis()

    val instantTimeNow: Instant
        get() = Instant.now()

    val zonedTimeNow: ZonedDateTime
        get() = ZonedDateTime.now()

    /**
     * Rebuilt on each access, so a change to the 24-hour setting applies at once.
     */
    private val timeFormatter: SimpleDateFormat
        get() = if (DateFormat.is24HourFormat(context))
            SimpleDateFormat("HH:mm", Locale.ROOT)
        else
            SimpleDateFormat("h:mm a", Locale.ROOT)

    val now: Temporal.DateTime
        get() {
            return temporalFrom(Calendar.getInstance())
        }

    /**
     * The offset in seconds is the zone offset plus the daylight-saving offset, both in ms; e.g.
     * 3600000 + 3600000 gives 7200.
     */
    fun temporalFrom(calendar: Calendar): Temporal.DateTime = Temporal.DateTime(
        calendar.time,
        calendar[Calendar.ZONE_OFFSET] / 1000 + calendar[Calendar.DST_OFFSET] / 1000
    )

    fun temporalFrom(zonedDateTime: ZonedDateTime): Temporal.DateTime = Temporal.DateTime(
        Date.from(zonedDateTime.toInstant()), zonedDateTime.offset.totalSeconds
    )

    fun localDateTimeFrom(date: Temporal.DateTime): LocalDateTime {
        // Parses the ISO text and drops its offset, keeping the stored wall-clock time
        // unconverted.
        return LocalDateTime.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date.format()))
    }

    @Throws(ParseException::class)
    fun formatToUserTime(
        inputTime: String,
        inputFormat: SimpleDateFormat = SimpleDateFormat("k:mm", Locale.ROOT)
    ): String {
        // The default input pattern "k:mm" reads hours 1–24; e.g. "13:05" shows as "1:05 PM" under
        // the 12-hour setting.
        return timeFormatter.format(requireNotNull(inputFormat.parse(inputTime)))
    }

    fun formatToUserTime(date: Temporal.DateTime): String {
        return timeFormatter.format(date.toDate())
    }

    fun formatToUserTime(date: TemporalAccessor): String {
        // Instant.from needs an instant-bearing value, so a LocalDateTime or LocalTime throws
        // DateTimeException here.
        return timeFormatter.format(Date.from(Instant.from(date)))
    }

    /**
     * Writes default-zone wall time with no offset in the output.
     */
    fun timestampFormTemporal(
        timeStamp: Temporal.DateTime,
        timestampFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): String = SimpleDateFormat(timestampFormat, Locale.ROOT).format(timeStamp.toDate())

    /**
     * Read as default-zone time; text not matching the pattern throws ParseException.
     */
    fun dateFromTimestamp(
        timestamp: String,
        timestampFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): Date = requireNotNull(SimpleDateFormat(timestampFormat, Locale.getDefault()).parse(timestamp))

    fun calendarFromTimestamp(
        timestamp: String,
        timestampFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = dateFromTimestamp(timestamp, timestampFormat)
        return calendar
    }

    fun temporalFromTimestamp(
        timestamp: String,
        timestampFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): Temporal.DateTime = temporalFrom(calendarFromTimestamp(timestamp, timestampFormat))
}

/**
 * Pads to exactly two digits with no fraction: 5 becomes "05", and 123 loses its leading digit to
 * "23". ASCII digits in every locale, as the stored "HH:mm" times are.
 */
val hoursMinutesFormatter = NumberFormat.getInstance(Locale.US).apply {
    this.minimumIntegerDigits = 2
    this.maximumIntegerDigits = 2
    this.maximumFractionDigits = 0
}

fun convert(input: String, patternFrom: String, patternTo: String): String? {
    val formatFrom: DateTimeFormatter = DateTimeFormatter.ofPattern(patternFrom)
    val formatTo: DateTimeFormatter = DateTimeFormatter.ofPattern(patternTo)
    // Only parse and format errors become null; an invalid pattern already throws from ofPattern
    // above.
    return runCatching {
        formatTo.format(formatFrom.parse(input))
    }.getOrNull()
}

val now: Temporal.DateTime
    get() {
        val now = ZonedDateTime.now()
        return Temporal.DateTime(Date.from(now.toInstant()), now.offset.totalSeconds)
    }

fun ZonedDateTime.asAmplifyDateTime(): Temporal.DateTime {
    return Temporal.DateTime(this.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
}

/**
 * Compared by calendar day in the device's default zone, via the Calendar-based isSameDate.
 */
fun Temporal.DateTime.isTomorrow(): Boolean {
    return this.isSameDate(ZonedDateTime.now().plusDays(1).asAmplifyDateTime())
}

fun Temporal.DateTime.isToday(): Boolean {
    return this.isSameDate(ZonedDateTime.now().asAmplifyDateTime())
}

fun ZonedDateTime.isSameDate(other: ZonedDateTime): Boolean {
    // Compares local dates in each value's own zone, so the same instant in two zones can differ.
    return this.toLocalDate().isEqual(other.toLocalDate())
}
