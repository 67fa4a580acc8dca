/*
 * Turns each chosen AppointmentFor value into a for-changed action for the given executor.
 */
package com.misano.feature.logging.appointment.ui

private class ForChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (AppointmentFor) -> Unit {
    override fun invoke(value: AppointmentFor) {
        execute(ViewAction.ForChanged(value))
    }
}
