package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Singleton composable lambda rendering the as-needed medication card preview.
 */
object ComposableSingletonsAsNeededMedicationCardPreviewTimelineCardAsNeededMedicationCardDefaultStyleKt {

    /**
     * Held in a single val, so each use shares one lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        run {
            AsNeededMedicationCardPreview()
        }
    }
}
