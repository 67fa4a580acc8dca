/*
 * Records one as-needed medication entry with nullable medication and notes and a required
 * isEmergency flag.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal

data class AsNeededMedication(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val medication: String?,
    val isEmergency: Boolean,
    val notes: String?
) : DayItem(timeStamp, id)
