package com.misano.feature.home.core

import app.collections.AllLinesData

/**
 * Equality and copy follow the single wrapped events value.
 */
data class EventsToday(
    val events: AllLinesData
)
