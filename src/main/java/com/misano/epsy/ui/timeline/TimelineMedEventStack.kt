package com.misano.epsy.ui.timeline

/**
 * Represents a stack of multiple medication events.
 */
data class TimelineMedEventStack(val ids: List<String>) : TimelineEvent()
