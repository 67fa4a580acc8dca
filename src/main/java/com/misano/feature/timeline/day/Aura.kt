/*
 * Holds one aura entry; duration, notes and emergencyMed may be null, and timeStamp and id go to
 * DayItem.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal

data class Aura(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val duration: String?,
    val notes: String?,
    val emergencyMed: String?
) : DayItem(timeStamp, id)
