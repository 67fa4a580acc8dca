package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Container of Compose lambda expressions for Medication Upcoming card preview.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object MedicationUpcomingPreviewLambdas {
    /**
     * Captures nothing, so one shared instance serves every call to the Medication Upcoming
     * preview.
     */
    val `lambda-1`: @Composable () -> Unit = {
        MedicationUpcomingPreview()
    }
}
