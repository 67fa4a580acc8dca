/*
 * Turns each type text into a type-changed action for the given executor.
 */
package com.misano.feature.logging.appointment.ui

private class TypeChangedHandler(
    private val execute: (ViewAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        execute(ViewAction.TypeChanged(value))
    }
}
