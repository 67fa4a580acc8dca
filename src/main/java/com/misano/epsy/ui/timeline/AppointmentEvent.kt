/*
 * Timeline entry for an appointment, carrying only its id string.
 */
package com.misano.epsy.ui.timeline

data class AppointmentEvent(
    val id: String
) : TimelineEvent() {
}
