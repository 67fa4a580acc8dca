/*
 * Zero-argument callback that forwards the dosage-pressed view action to its handler.
 */
package com.misano.feature.medication.medicationdetail.view

private class DosagePressedAction(
    private val execute: (ViewAction) -> Unit
): () -> Unit {
    override fun invoke() = execute(ViewAction.DosagePressed)
}
