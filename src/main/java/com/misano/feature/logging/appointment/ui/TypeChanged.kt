/*
 * Event carrying the appointment type text entered on the form.
 */
package com.misano.feature.logging.appointment.ui

public data class TypeChanged(
  val newType: String,
) : AppointmentUiEvent
