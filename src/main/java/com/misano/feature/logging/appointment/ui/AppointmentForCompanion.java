/*
 * Empty holder exposed as AppointmentFor.Companion; it declares no members.
 */
package com.misano.feature.logging.appointment.ui;

public final class AppointmentForCompanion {
}
