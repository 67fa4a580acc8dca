/*
 * Immutable next-appointment summary; any of its texts or id may be null.
 */
package com.misano.feature.home.core

data class AppointmentState(
    val hasNextAppointment: Boolean,
    val title: String?,
    val subTitle: String?,

    val showAddQuestioner: Boolean,
    val appointmentId: String?,
)
