package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList

/**
 * media and the text fields may be null; both ImmutableList fields are required.
 */
data class Seizure(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val type: String?,
    val duration: String?,
    val emergencyMed: String?,
    val notes: String?,
    val awarenessAndIntensity: ImmutableList<Tag>,
    val triggers: ImmutableList<String>,
    val media: Media?
) : DayItem(timeStamp, id)
