/*
 * One-off outcomes with no payload: an appointment was created or deleted.
 */
package com.misano.feature.logging.appointment.ui

sealed interface ViewEvent {
    data object AppointmentCreated : ViewEvent
    data object AppointmentDeleted : ViewEvent
}
