/*
 * Holds one questionnaire entry whose label and answers are non-null strings; timestamp and id go
 * to DayItem.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal

data class Questionnaire2(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val label: String,
    val answers: String
) : DayItem(timeStamp, id) {
    /**
     * Labels the output Questionnaire rather than the class name.
     */
    override fun toString(): String =
        "Questionnaire(id=$id, timeStamp=$timeStamp, time=$time, label=$label, answers=$answers)"
}
