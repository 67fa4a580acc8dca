/*
 * Zero-argument callback sending the save-pressed view action to the given handler.
 */
package com.misano.feature.medication.medicationdetail.view

private class SavePressedAction(
    private val execute: (ViewAction) -> Unit
): () -> Unit {
    override fun invoke() = execute(ViewAction.SavePressed)
}
