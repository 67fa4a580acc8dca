/*
 * Sends the single save-clicked action to the given executor on each call.
 */
package com.misano.feature.logging.appointment.ui

private class SaveClickHandler(
    private val execute: (ViewAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        execute(ViewAction.SaveClicked)
    }
}
