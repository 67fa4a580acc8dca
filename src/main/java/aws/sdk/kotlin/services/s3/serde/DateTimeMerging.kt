package aws.sdk.kotlin.services.s3.serde

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Date and time pickers of the logging screens: the date picker hands back the picked day as UTC
 * epoch millis, the time picker an hour and minute. Each merge keeps the other half of [eventAt]
 * and its zone.
 */
fun mergeDate(eventAt: ZonedDateTime, epochMillis: Long): ZonedDateTime {
  val date = Instant.ofEpochMilli(epochMillis).atZone(ZoneOffset.UTC).toLocalDate()
  return eventAt.with(date)
}

fun mergeTime(eventAt: ZonedDateTime, hour: Int, minute: Int): ZonedDateTime =
    eventAt.withHour(hour).withMinute(minute)

fun ZonedDateTime.withEpochMillis(epochMillis: Long): ZonedDateTime = mergeDate(this, epochMillis)

fun ZonedDateTime.withTime(hour: Int, minute: Int): ZonedDateTime = mergeTime(this, hour, minute)
