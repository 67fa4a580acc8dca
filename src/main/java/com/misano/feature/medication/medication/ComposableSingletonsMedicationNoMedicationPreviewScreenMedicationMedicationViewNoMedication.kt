/*
 * Holds one shared composable lambda that draws the preview where no medication exists at all.
 */
package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMedicationNoMedicationPreviewScreenMedicationMedicationViewNoMedicationKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        MedicationNoMedicationPreview()
    }
}
