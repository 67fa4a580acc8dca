package com.misano.epsy.utils

import android.content.Context
import android.text.format.DateFormat
import com.misano.epsy.ui.factory.FormatFactory
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * The quoted ', ' is literal text between month and year; the month abbreviation follows the
 * default locale.
 */
fun getDateFormatter(): DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd MMM', 'yyyy")

/**
 * Follows the device's 12/24-hour setting; 'hh' pads the hour, so nine in the morning shows as
 * 09:00 AM.
 */
fun getTimeFormatter(context: Context): DateTimeFormatter =
    DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a")


/**
 * Convert 24 hour time format stored in DB into default time format for the current locale.
 */
fun convertToDisplayTime(context: Context, twentyFourHourTime: String): String {
    // If the system uses 24 hour format then just return the time string as-is.
    if (DateFormat.is24HourFormat(context)) {
        // Returned unchanged, so any seconds part of the stored string is still shown.
        return twentyFourHourTime
    }

    // Display formatting only cares about the HH:MM
    val hourMinuteString = twentyFourHourTime.substring(0, 5)

    // Extract the hour and minutes from the string.
    val hour = hourMinuteString.split(":")[0].toInt()
    // Expects at least five characters shaped "HH:MM"; shorter input or a non-numeric part throws
    // instead of returning.
    val minute = hourMinuteString.split(":")[1].toInt()

    // Only hour and minute are set, so the date part stays today's.
    return FormatFactory.getTimeDisplayString(context, Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    })
}
