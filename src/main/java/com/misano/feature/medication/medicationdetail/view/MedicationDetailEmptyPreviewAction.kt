package com.misano.feature.medication.medicationdetail.view

/**
 * Ignores all actions, keeping the empty preview free of effects.
 */
private object MedicationDetailEmptyPreviewAction: (ViewAction) -> Unit {
    override fun invoke(it: ViewAction) {

    }
}
