/*
 * Event carrying the full notes text after each edit on the form.
 */
package com.misano.feature.logging.appointment.ui

public data class NotesChanged(
  val newNotes: String,
) : AppointmentUiEvent
