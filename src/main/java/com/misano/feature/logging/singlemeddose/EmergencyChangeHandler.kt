/*
 * Turns a Boolean emergency flag callback into a SingleDoseIsEmergencyChanged action and passes it
 * to execute.
 */
package com.misano.feature.logging.singlemeddose

class EmergencyChangeHandler(
    private val execute:  (SingleDoseViewAction) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isEmergency: Boolean) = execute(SingleDoseViewAction.SingleDoseIsEmergencyChanged(isEmergency))
}
