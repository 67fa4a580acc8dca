/*
 * Converts between java.time values, java.util Date/Calendar and Amplify's Temporal.DateTime, and
 * computes day and week boundaries. Temporal.DateTime is turned into a ZonedDateTime by re-parsing
 * its ISO offset text, then shifted to the device zone for local values. The Calendar-based
 * helpers pair a Date with an offset in seconds read from the calendar's zone and daylight-saving
 * fields. Week boundaries follow the default locale's first day of week.
 */
package com.misano.core.ext

import com.amplifyframework.core.model.temporal.Temporal
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import java.util.stream.Stream

/**
 * Pads to exactly two integer digits with no fraction: 5 gives "05", and 123 gives "23" because
 * high-order digits past the maximum are dropped.
 */
val twoDigitNumberFormat: NumberFormat =
    NumberFormat.getInstance().apply {
        minimumIntegerDigits = 2
        maximumIntegerDigits = 2
        maximumFractionDigits = 0
    }

/**
 * Carries no zone or offset, and fractional seconds are not printed.
 */
val localDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
    "yyyy-MM-dd'T'HH:mm:ss"
)

val ZonedDateTime.epochMillis: Long
    get() = TimeUnit.SECONDS.toMillis(toEpochSecond())

/**
 * The date is read in the device zone, so it can differ from the stored offset's date: 23:30 at
 * +00:00 falls on the next day in a +02:00 zone.
 */
val Temporal.DateTime.localDate: LocalDate
    get() = LocalDate.from(localZonedDateTime)

val Temporal.DateTime.localDateTime: LocalDateTime
    get() = LocalDateTime.from(localZonedDateTime)

fun ZonedDateTime.toTemporalDateTime(): Temporal.DateTime {
    val temporalFormattedDateTime =
        format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    return Temporal.DateTime(temporalFormattedDateTime)
}

val Temporal.DateTime.zonedDateTime: ZonedDateTime
    get() = ZonedDateTime.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(format()))

val Temporal.DateTime.localZonedDateTime: ZonedDateTime
    get() = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())

/**
 * Returns the last instant of this date in the given zone.
 */
fun LocalDate.atEndOfDay(id: ZoneId): ZonedDateTime =
    ZonedDateTime.of(atTime(LocalTime.MAX), id)

/**
 * Parse and format failures give null, as does an output pattern needing a field the input lacks;
 * an invalid pattern string still throws, since both formatters are built outside runCatching.
 */
fun reformatDate(input: String, inputPattern: String, outputPattern: String): String? {
    val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
    val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

    return runCatching { outputFormatter.format(inputFormatter.parse(input)) }.getOrNull()
}

/**
 * Keeps this value's date and zone; LocalTime.MAX is 23:59:59.999999999.
 */
val ZonedDateTime.endOfDay: ZonedDateTime
    get() = with(LocalTime.MAX)

val ZonedDateTime.startOfDay: ZonedDateTime
    get() = with(LocalTime.MIN)

fun ZonedDateTime.startOfWeek(): ZonedDateTime {
    return with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
        .startOfDay
}

/**
 * The last day is the one before the locale's first day, wrapping around: Monday-first gives
 * Sunday, Sunday-first gives Saturday.
 */
val ZonedDateTime.endOfWeek: ZonedDateTime
    get() = with(
        TemporalAdjusters.nextOrSame(
            WeekFields.of(Locale.getDefault()).firstDayOfWeek.minus(1L)
        )
    ).endOfDay

/**
 * Map each date between the given start date and the end date (inclusive) to the given value.
 */
fun mapEachDay(
    from: ZonedDateTime,
    to: ZonedDateTime,
    integer: Int?
): LinkedHashMap<ZonedDateTime, Int?> {
    // The limit counts whole days from "from" to one day past "to": Monday to Wednesday at equal
    // times gives three entries, one fewer if to's time of day is earlier. A "to" over a day
    // before "from" makes the limit negative, which Stream.limit rejects.
    return Stream.iterate(from, NextDayOperator())
        .limit(ChronoUnit.DAYS.between(from, to.plusDays(1)))
        .collect(Collectors.toList())
        .associateWithTo(LinkedHashMap()) { integer }
}

/**
 * Returns a [java.util.Date] as a Temporal.DateTime
 */
fun Date.toTemporalDateTime(): Temporal.DateTime {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar offsets are milliseconds; dividing by 1000 gives the seconds the constructor takes,
    // so a one-hour zone in daylight time gives 3600 + 3600 = 7200.
    val zoneOffset: Int = calendar.get(Calendar.ZONE_OFFSET) / 1000
    val dst: Int = calendar.get(Calendar.DST_OFFSET) / 1000
    val totalOffset = zoneOffset + dst
    return Temporal.DateTime(calendar.time, totalOffset)
}

/**
 * Returns a [java.util.Calendar] as a Temporal.DateTime with the time set to end of day.
 */
fun Calendar.toTemporalDateTimeEndOfDay(): Temporal.DateTime {
    // A fresh default-zone calendar is used, so the receiver's own time zone is ignored and the
    // end of day is that of the default zone.
    val endOfDay = Calendar.getInstance().apply {
        time = this@toTemporalDateTimeEndOfDay.time
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    val date = endOfDay.time
    return date.toTemporalDateTime()
}

/**
 * Returns a Temporal.DateTime for 23:59:59.999 today
 */
fun endOfToday(): Temporal.DateTime {
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    val date = calendar.time

    val zoneOffset: Int = calendar.get(Calendar.ZONE_OFFSET) / 1000
    val dst: Int = calendar.get(Calendar.DST_OFFSET) / 1000
    val totalOffset = zoneOffset + dst
    return Temporal.DateTime(date, totalOffset)
}

fun temporalNow(): Temporal.DateTime = ZonedDateTime.now().toTemporalDateTime()

fun startOfToday(): Temporal.DateTime {
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val date = calendar.time

    val zoneOffset: Int = calendar.get(Calendar.ZONE_OFFSET) / 1000
    val dst: Int = calendar.get(Calendar.DST_OFFSET) / 1000
    val totalOffset = zoneOffset + dst
    return Temporal.DateTime(date, totalOffset)
}

/**
 * Returns true if the two date times are on the same day according to the default system calendar
 */
fun Temporal.DateTime.isSameDayAs(other: Temporal.DateTime): Boolean {
    // Year and day of year are read in the default zone, so instants on one date at different
    // offsets can count as different days.
    val cal1: Calendar = Calendar.getInstance().apply { time = toDate() }
    val cal2: Calendar = Calendar.getInstance().apply { time = other.toDate() }
    return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
}

/**
 * Converts the given number of minutes to a pair of hours and minutes
 */
fun splitMinutes(min: Int): Pair<Int, Int> = Pair(min / 60, min % 60) // Pair(hr, min)
