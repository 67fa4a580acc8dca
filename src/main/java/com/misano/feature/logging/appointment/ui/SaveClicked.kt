package com.misano.feature.logging.appointment.ui

/** The user saved the appointment. */
object SaveClicked : AppointmentUiEvent
