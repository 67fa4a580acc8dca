package com.misano.epsy.infrastructure

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.getDateTimeFrom
import com.misano.core.ext.toTemporalDateTimeEndOfDay
import java.util.Calendar

/**
 * Day and month bounds of a selected date, as the older timeline queries the DataStore with them.
 * The receiver is not changed.
 */
fun Calendar.getStartOfCurrentDay(): Temporal.DateTime {
    val start = clone() as Calendar
    start[Calendar.HOUR_OF_DAY] = 0
    start[Calendar.MINUTE] = 0
    start[Calendar.SECOND] = 0
    start[Calendar.MILLISECOND] = 0
    return getDateTimeFrom(start.time)
}

/** 23:59:59.999 of the receiver's day. */
fun Calendar.getEndOfCurrentDay(): Temporal.DateTime = toTemporalDateTimeEndOfDay()

/** Midnight of the first day of the receiver's month. */
fun Calendar.getStartOfCurrentMonth(): Temporal.DateTime {
    val start = clone() as Calendar
    start[Calendar.DAY_OF_MONTH] = 1
    return start.getStartOfCurrentDay()
}

/** 23:59:59.999 of the last day of the receiver's month. */
fun Calendar.getEndOfCurrentMonth(): Temporal.DateTime {
    val end = clone() as Calendar
    end[Calendar.DAY_OF_MONTH] = end.getActualMaximum(Calendar.DAY_OF_MONTH)
    return end.getEndOfCurrentDay()
}

/**
 * Whether two instants fall on the same minute, as a dose logged at its scheduled time is "taken
 * on time".
 */
fun areSameTime(first: Temporal.DateTime, second: Temporal.DateTime): Boolean {
    return first.toDate().time / 60_000 == second.toDate().time / 60_000
}
