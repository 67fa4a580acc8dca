/*
 * Turns each Boolean reminder toggle into a reminder-changed action for the given executor.
 */
package com.misano.feature.logging.appointment.ui

private class ReminderChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        execute(ViewAction.ReminderChanged(value))
    }
}
