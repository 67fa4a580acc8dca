/*
 * Wraps a saved-medication listener as a plain zero-argument function object.
 */
package com.misano.feature.medication.medicationdetail.view

private class MedicationSavedCallback(
    private val onMedicationSaved: () -> Unit
): () -> Unit {
    override fun invoke() = onMedicationSaved()
}
