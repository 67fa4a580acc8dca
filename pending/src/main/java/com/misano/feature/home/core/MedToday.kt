package com.misano.feature.home.core

import app.collections.DataPoints
import java.time.ZonedDateTime

/**
 * Keeps display strings alongside scheduledAt, the zoned time this entry is for.
 */
data class MedToday(
    val time: String,
    val name: String,
    val medicationIds: DataPoints,
    val medicationTimeIds: DataPoints,
    val timestamp: String,
    val scheduledAt: ZonedDateTime,
)
