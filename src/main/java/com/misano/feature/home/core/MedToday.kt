/*
 * Holds one medication slot for today: display time, name, related medication and time ids,
 * timestamp and scheduled moment.
 */
package com.misano.feature.home.core

import kotlinx.collections.immutable.ImmutableList
import java.time.ZonedDateTime

data class MedToday(
    val time: String,
    val name: String,
    val medicationIds: ImmutableList<String>,
    val medicationTimeIds: ImmutableList<String>,
    val timestamp: String,
    val scheduledAt: ZonedDateTime,
)
