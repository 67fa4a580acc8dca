package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import app.collections.DataPoints

/**
 * sideEffects must always be given; notes and cause may be null.
 */
data class SideEffect(
    override val id: String,
    override val timeStamp: Temporal.DateTime,
    val time: String,
    val notes: String?,
    val cause: String?,
    val sideEffects: DataPoints
) : DayItem(timeStamp, id)
