package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList

/**
 * sideEffects must always be given; notes and cause may be null.
 */
data class SideEffect(
    override val id: String,
    override val timeStamp: Temporal.DateTime,
    val time: String,
    val notes: String?,
    val cause: String?,
    val sideEffects: ImmutableList
) : DayItem(timeStamp, id)
