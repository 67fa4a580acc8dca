/*
 * Holds one side-effect entry with nullable notes and cause and a required immutable list of side
 * effects.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList

data class SideEffect(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val notes: String?,
    val cause: String?,
    val sideEffects: ImmutableList<String>
) : DayItem(timeStamp, id)
