/*
 * Turns a Boolean callback into a MedicationTakenChanged action carrying that flag, passed to
 * execute.
 */
package com.misano.feature.logging.medication.view

private class TakenChangedHandler(private val execute: (MedicationViewAction) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(hasTaken: Boolean) = execute(
        MedicationViewAction.MedicationTakenChanged(hasTaken)
    )
}
