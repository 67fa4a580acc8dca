/*
 * Appointments list row that holds only a text label, not an appointment.
 */
package com.misano.epsy.ui.profile.appointments

data class Divider(val text: String): ProfileAppointmentsBase()
