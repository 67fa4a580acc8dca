/*
 * Abstract class with no members, so it adds no state or behavior to any class that extends it.
 */
package com.misano.epsy.ui.profile.appointments;

public abstract class ProfileAppointmentsBase {
}
