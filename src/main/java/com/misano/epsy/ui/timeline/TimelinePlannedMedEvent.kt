package com.misano.epsy.ui.timeline

/**
 * Represents a single, *planned* medication event in the timeline.
 */
data class TimelinePlannedMedEvent(
    val medId: String,
    val timeId: String,
    val compound: String,
    val dosage: String,
    val time: String
) : TimelineEvent()
