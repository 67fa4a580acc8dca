/*
 * Binds one fixed AppointmentFor choice to a callback, so a call with no arguments reports that
 * choice.
 */
package com.misano.feature.logging.appointment.ui

private class ForChoiceSelectedHandler(
    private val onForChoiceSelected: (AppointmentFor) -> Unit,
    private val forChoice: AppointmentFor,
) : () -> Unit {
    override fun invoke() {
        onForChoiceSelected(forChoice)
    }
}
