package com.misano.feature.insights.insights.core

import java.time.ZonedDateTime

/**
 * The events EventsForUseCase found between startDate and endDate (both inclusive), for the time
 * frame around date. Before the first query result it carries only the bounds and no events.
 */
data class EventsInRange<T>(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val events: List<T> = emptyList(),
    val timeFrame: TimeFrame? = null,
    val date: ZonedDateTime? = null
)
