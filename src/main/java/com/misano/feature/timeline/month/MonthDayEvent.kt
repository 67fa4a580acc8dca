/*
 * One event type and its count, listed per day in the month map.
 */
package com.misano.feature.timeline.month

data class MonthDayEvent(
    val count: Int,
    val type: MonthDayEventType
)
