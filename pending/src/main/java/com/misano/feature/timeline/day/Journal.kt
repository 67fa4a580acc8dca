package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import app.collections.AllLinesData

/**
 * tags must always be given, while notes may be null.
 */
data class Journal(
    override val id: String,
    override val timeStamp: Temporal.DateTime,
    val time: String,
    val notes: String?,
    val tags: AllLinesData
) : DayItem(timeStamp, id)
