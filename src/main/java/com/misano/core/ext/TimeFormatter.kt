/*
 * Formats times and dates to match the device's 12/24-hour setting, read from the context on every
 * call. The pattern methods swap the pattern's time part to the matching style, let the platform
 * reorder it for the default locale, and fall back to the raw pattern if that fails. The
 * fixed-style methods format with SimpleDateFormat in Locale.ROOT, and the 24-hour-string and
 * hour/minute helpers both route through formatTemporal. The remaining members expose the system
 * zone and current time.
 */
package com.misano.core.ext

import android.content.Context
import android.text.format.DateFormat
import com.amplifyframework.core.model.temporal.Temporal
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeFormatter(private val context: Context) {

    val zoneId: ZoneId = ZoneId.of("UTC")

    fun formatEpochSeconds(epochSeconds: Long, pattern: String): String? {
        val zonedDateTime =
            Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault())
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

        // Only the exact substrings are swapped: with a 12-hour setting "d MMM HH:mm" becomes "d
        // MMM h:mm a", while "H:mm" is left as is.
        val newPattern =
            if (is24HourFormat) pattern.replace("h:mm a", "HH:mm") else pattern.replace(
                "HH:mm",
                "h:mm a"
            )

        var formatted: String? = null

        // getBestDateTimePattern treats the pattern as a skeleton and may reorder fields for the
        // locale; any exception from it or from formatting leaves formatted null.
        runCatching {
            zonedDateTime.format(
                DateTimeFormatter.ofPattern(
                    DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        newPattern
                    )
                )
            )
        }.onSuccess {
            formatted = it
        }

        // The fallback uses the original pattern, so the 12/24-hour swap is not applied there;
        // null is returned when both attempts fail.
        if (formatted == null)
            runCatching { zonedDateTime.format(DateTimeFormatter.ofPattern(pattern)) }.onSuccess {
                formatted = it
            }

        return formatted
    }

    fun formatDateTime(input: Temporal.DateTime, pattern: String): String? {
        // Going through Date drops precision below milliseconds, and the result is shown in the
        // device zone rather than the stored offset.
        val zonedDateTime = input.toDate().toInstant().atZone(ZoneId.systemDefault())
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

        val newPattern =
            if (is24HourFormat) pattern.replace("h:mm a", "HH:mm") else pattern.replace(
                "HH:mm",
                "h:mm a"
            )

        var formatted: String? = null
        
        runCatching {
            zonedDateTime.format(
                DateTimeFormatter.ofPattern(
                    DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        newPattern
                    )
                )
            )
        }.onSuccess {
            formatted = it
        }

        if (formatted == null)
            runCatching { zonedDateTime.format(DateTimeFormatter.ofPattern(pattern)) }.onSuccess {
                formatted = it
            }

        return formatted
    }

    fun formatTwentyFourHourTime(twentyFourHourTime: String): String {
        var formattedHrMin = twentyFourHourTime

        val is24HourFormat = DateFormat.is24HourFormat(context)
        if (!is24HourFormat) {
            // Expects at least "HH:mm"; a shorter string or non-numeric parts throw. Example:
            // "14:05:30" becomes "2:05 PM", while in 24-hour mode the input is returned unchanged,
            // seconds included.
            val twentyFourHourTimeWithoutSeconds: String = twentyFourHourTime.substring(0, 5)

            val twentyFourHr = twentyFourHourTimeWithoutSeconds.split(":")[0].toInt()
            val minutes = twentyFourHourTimeWithoutSeconds.split(":")[1].toInt()

            formattedHrMin = Calendar.getInstance().run {
                set(Calendar.HOUR_OF_DAY, twentyFourHr)
                set(Calendar.MINUTE, minutes)
                formatTemporal(toInstant())
            }
        }

        return formattedHrMin
    }

    fun formatHourMinute(hr: Int, min: Int) : String {
        val zonedDateTime = ZonedDateTime.now().withHour(hr).withMinute(min)
        return formatTemporal(zonedDateTime)
    }

    /**
     * Format a [Temporal.DateTime] value according to the user's 12/24-hour setting.
     */
    fun formatTime(time: Temporal.DateTime): String {
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

        // Locale.ROOT fixes Latin digits and "AM"/"PM" text; SimpleDateFormat uses the default
        // time zone.
        val simpleDateFormat = if (is24HourFormat) SimpleDateFormat("HH:mm", Locale.ROOT)
        else SimpleDateFormat("h:mm a", Locale.ROOT)

        val formattedTime = simpleDateFormat.format(time.toDate())

        return formattedTime
    }

    fun formatTemporal(temporal: TemporalAccessor): String {
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)

        val simpleDateFormat = if (is24HourFormat) SimpleDateFormat("HH:mm", Locale.ROOT)
        else SimpleDateFormat("h:mm a", Locale.ROOT)

        // Instant.from needs a value that fixes an instant, so a ZonedDateTime works but a
        // LocalTime or LocalDateTime throws.
        val formattedTime = simpleDateFormat.format(Date.from(Instant.from(temporal)))

        return formattedTime
    }

    fun systemZone(): ZoneId = ZoneId.systemDefault()

    fun now(): ZonedDateTime = ZonedDateTime.now()

    companion object {
        fun today(): LocalDate = LocalDate.now()
        fun systemZone(): ZoneId = ZoneId.systemDefault()
        fun now(): ZonedDateTime = ZonedDateTime.now()
    }

}
