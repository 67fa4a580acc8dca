package com.misano.feature.logging.appointment.ui

/** Asks the view model to load the appointment named in the saved state, or start a new one. */
object InitialLoad : AppointmentUiEvent
