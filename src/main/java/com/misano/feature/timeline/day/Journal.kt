/*
 * Holds one journal entry with optional notes and a required immutable tag list, which may be
 * empty.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList

data class Journal(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val notes: String?,
    val tags: ImmutableList<Tag>
) : DayItem(timeStamp, id)
