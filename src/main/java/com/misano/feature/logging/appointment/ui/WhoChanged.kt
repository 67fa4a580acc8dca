/*
 * Event carrying the text naming who the appointment is with.
 */
package com.misano.feature.logging.appointment.ui

public data class WhoChanged(
  val newWho: String,
) : AppointmentUiEvent
