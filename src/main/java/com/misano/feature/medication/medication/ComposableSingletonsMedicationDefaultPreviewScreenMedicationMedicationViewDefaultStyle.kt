/*
 * Holds one shared composable lambda that draws the default medication preview, reused wherever
 * referenced.
 */
package com.misano.feature.medication.medication

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMedicationDefaultPreviewScreenMedicationMedicationViewDefaultStyleKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        MedicationDefaultPreview()
    }
}
