/*
 * Turns each Long date value into a date-changed action for the given executor.
 */
package com.misano.feature.logging.appointment.ui

private class DateChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        execute(ViewAction.DateChanged(value))
    }
}
