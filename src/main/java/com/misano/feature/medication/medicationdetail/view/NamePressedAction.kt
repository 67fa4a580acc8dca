/*
 * Zero-argument callback sending the name-pressed view action to the given handler.
 */
package com.misano.feature.medication.medicationdetail.view

private class NamePressedAction(
    private val execute: (ViewAction) -> Unit
): () -> Unit {
    override fun invoke() = execute(ViewAction.NamePressed)
}
