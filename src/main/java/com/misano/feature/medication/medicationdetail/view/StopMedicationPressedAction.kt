/*
 * Zero-argument callback sending the stop-medication-pressed view action to the given handler.
 */
package com.misano.feature.medication.medicationdetail.view

private class StopMedicationPressedAction(
    private val execute: (ViewAction) -> Unit
): () -> Unit {
    override fun invoke() = execute(ViewAction.StopMedicationPressed)
}
