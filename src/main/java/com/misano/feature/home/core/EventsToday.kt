/*
 * Wraps an immutable list pairing each TodayEvent with a count.
 */
package com.misano.feature.home.core

import kotlinx.collections.immutable.ImmutableList

data class EventsToday(
    val events: ImmutableList<Pair<TodayEvent, Int>>
)
