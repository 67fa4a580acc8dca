package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Container of Compose lambda expressions for Medication Taken On Time card preview.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object MedicationTakenOnTimePreviewLambdas {
    /**
     * Captures nothing, so one shared instance serves every call to the Medication Taken On Time
     * preview.
     */
    val `lambda-1`: @Composable () -> Unit = {
        MedicationTakenOnTimePreview()
    }
}
