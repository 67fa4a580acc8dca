/*
 * Marker interface with no methods, implemented by the four appointment event classes shown here.
 */
package com.misano.feature.logging.appointment.ui;

public interface AppointmentUiEvent {
}
