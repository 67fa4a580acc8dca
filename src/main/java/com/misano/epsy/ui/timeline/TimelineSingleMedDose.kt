/*
 * Single medication dose timeline entry: its id and whether it was an emergency dose.
 */
package com.misano.epsy.ui.timeline

data class TimelineSingleMedDose(
    val id: String,
    val isEmergency: Boolean,
) : TimelineEvent()
