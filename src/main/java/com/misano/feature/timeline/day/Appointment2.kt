/*
 * Holds one appointment, passing its timestamp and id to DayItem; only appointmentType and
 * questionnaireId may be omitted, and they default to null.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal

data class Appointment2(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val appointmentType: Int? = null,
    val with: String?,
    val reason: String?,
    val questionnaireId: String? = null,
    val text: String?
) : DayItem(timeStamp, id) {
    /**
     * Labels the output Appointment rather than the class name.
     */
    override fun toString(): String =
        "Appointment(id=$id, timeStamp=$timeStamp, time=$time, appointmentType=$appointmentType, with=$with, " +
            "reason=$reason, questionnaireId=$questionnaireId, text=$text)"
}
