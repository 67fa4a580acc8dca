/*
 * Holds a private composable lambda that only renders MedicationDetailDefaultPreview, and the
 * annotations set the JVM facade class name for this file.
 */
@file:JvmName("MedicationDetailDefaultPreviewScreenMedicationMedicationDetailViewDefaultStyleKt")
@file:JvmMultifileClass

package com.misano.feature.medication.medicationdetail.view

import androidx.compose.runtime.Composable

@Suppress(
    names = [
        "UNUSED_ANONYMOUS_PARAMETER",
        "LocalVariableName",
        "MaxLineLength"
    ]
)
private val medicationDetailDefaultPreviewLambda: @Composable () -> Unit = 
{
    MedicationDetailDefaultPreview()
}
