/*
 * Keeps one composable lambda that draws the preview with no current medication, reused by
 * reference.
 */
package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMedicationNoCurrentMedicationPreviewScreenMedicationMedicationViewNoCurrentMedicationKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        MedicationNoCurrentMedicationPreview()
    }
}
