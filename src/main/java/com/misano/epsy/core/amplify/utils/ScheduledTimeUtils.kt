/*
 * Reads and rewrites the hour and minute of a ScheduledTime whose time text has the form "HH:mm"
 * with an optional zone id after a space, and builds new entries for the device's default zone.
 * Readers fall back to 0 on text they cannot parse, and the writers keep any zone suffix.
 */
package com.misano.epsy.core.amplify.utils

import com.amplifyframework.datastore.generated.model.ScheduledTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.UUID

/**
 * Parses the text before the first colon, so "09:30 UTC" gives 9; non-numeric text gives 0.
 */
fun ScheduledTime.getHour(): Int {
    return time.substringBefore(":").toIntOrNull() ?: 0
}

/**
 * Parses the text between the first colon and the first space, so "09:30 UTC" gives 30 and "09:30"
 * also gives 30; non-numeric text gives 0.
 */
fun ScheduledTime.getMinute(): Int {
    return time.substringAfter(":").substringBefore(" ").toIntOrNull() ?: 0
}
/**
 * Pads each value to two digits, so hour 7 and minute 5 become "07:05"; values are not checked
 * against clock ranges.
 */
fun ScheduledTime.withHourMinute(hour: Int, minute: Int): ScheduledTime {
    return withHourMinute(hour.toString().padStart(2, '0'), minute.toString().padStart(2, '0'))
}
/**
 * Keeps everything after the first space as the zone suffix. If time has no space, there is no
 * suffix and only "HH:mm" is set.
 */
fun ScheduledTime.withHourMinute(hour: String, minute: String): ScheduledTime {
    val copy = this.copyOfBuilder()
        .time(if (" " in time) "$hour:$minute ${time.substringAfter(" ")}" else "$hour:$minute")
        .build()

    return copy
}

/**
 * Builds the time from the current moment in the default zone with minutes set to zero; the
 * pattern drops seconds, and hour 8 gives "08:00" followed by the zone id. An hour outside 0 to 23
 * makes withHour throw. Each call gets a fresh random key.
 */
fun generateScheduledTimeFrom(hour: Int): ScheduledTime {
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    val zoneId = TimeZone.getDefault().id
    val zonedDateTime = ZonedDateTime.now(ZoneId.of(zoneId))
        .withHour(hour)
        .withMinute(0)

    val timeString = formatter.format(zonedDateTime)
    val key = UUID.randomUUID().toString()

    return ScheduledTime.builder()
        .key(key)
        .time("$timeString $zoneId")
        .build()
}
