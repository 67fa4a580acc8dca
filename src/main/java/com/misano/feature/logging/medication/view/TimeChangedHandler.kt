/*
 * Turns an hour-and-minute callback into a TimeChanged action for execute, passing both values
 * unchecked.
 */
package com.misano.feature.logging.medication.view

private class TimeChangedHandler(private val execute: (MedicationViewAction) -> Unit) :
    (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) = execute(
        MedicationViewAction.TimeChanged(hour, minute)
    )
}
