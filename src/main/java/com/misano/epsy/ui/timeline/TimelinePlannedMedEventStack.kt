package com.misano.epsy.ui.timeline

/**
 * Represents a stack of multiple, *planned* medication events.
 */
data class TimelinePlannedMedEventStack(
    val medIds: List<String>,
    val timeIds: List<String>
) : TimelineEvent()
