/*
 * Holds the next-appointment display state; every field except hasNextAppointment defaults to null
 * or false.
 */
package com.misano.epsy.ui.home.tasks

data class AppointmentState(
    val hasNextAppointment: Boolean,
    val title: String? = null,
    val subTitle: String? = null,
    val showAddQuestioner: Boolean = false,
    val appointmentId: String? = null,
)
