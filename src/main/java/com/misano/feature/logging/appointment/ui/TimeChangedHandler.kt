/*
 * Packs hour and minute into one time-changed action, passed by name so the two values keep their
 * places.
 */
package com.misano.feature.logging.appointment.ui

private class TimeChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        execute(ViewAction.TimeChanged(hour = hour, minute = minute))
    }
}
