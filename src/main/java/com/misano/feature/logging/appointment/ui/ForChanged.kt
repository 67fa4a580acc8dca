/*
 * Event carrying the AppointmentFor choice the user picked on the form.
 */
package com.misano.feature.logging.appointment.ui

public data class ForChanged(
  val newForChoice: AppointmentFor,
) : AppointmentUiEvent
