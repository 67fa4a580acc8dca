/*
 * Turns each who text into a who-changed action for the given executor.
 */
package com.misano.feature.logging.appointment.ui

private class WhoChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        execute(ViewAction.WhoChanged(value))
    }
}
