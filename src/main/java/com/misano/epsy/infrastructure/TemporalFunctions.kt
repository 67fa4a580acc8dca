package com.misano.epsy.infrastructure

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import java.time.ZonedDateTime
import java.util.Calendar

/** A calendar in the device zone set to this instant. */
fun Temporal.DateTime.toCalendar(): Calendar = Calendar.getInstance().apply { time = toDate() }

/** Whether this instant is strictly after [other]. */
fun Temporal.DateTime.isAfter(other: Temporal.DateTime): Boolean = toDate().after(other.toDate())

/** Whether this instant is strictly before [other]. */
fun Temporal.DateTime.isBefore(other: Temporal.DateTime): Boolean = toDate().before(other.toDate())

/**
 * The scheduled time of day, in the schedule's own zone, on the date [requestedDate] shows in its
 * time zone.
 */
fun ScheduledTime.toZonedDateTime(requestedDate: Calendar): ZonedDateTime {
    val (time, zone) = with(AmplifyModelsUtils) { getTimeAndZoneId() }
    val date = requestedDate.toInstant().atZone(requestedDate.timeZone.toZoneId()).toLocalDate()
    return date.atTime(time).atZone(zone)
}
