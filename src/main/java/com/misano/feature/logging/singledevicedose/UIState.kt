/*
 * Immutable screen state holding the event time, which defaults to the moment of creation, and a
 * delete flag, which defaults to false.
 */
package com.misano.feature.logging.singledevicedose

import java.util.Calendar

data class UIState(
    val eventAt: Calendar = Calendar.getInstance(),
    val canDelete: Boolean = false
)
