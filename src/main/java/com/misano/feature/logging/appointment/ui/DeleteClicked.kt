package com.misano.feature.logging.appointment.ui

/** The user confirmed deleting the appointment. */
object DeleteClicked : AppointmentUiEvent
