/*
 * Preview handler that ignores every view action it is given.
 */
package com.misano.feature.medication.medicationdetail.view

private object MedicationDetailScheduledPreviewAction: (ViewAction) -> Unit {
    override fun invoke(it: ViewAction) {

    }
}
