package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Container of Compose lambda expressions for Seizure card preview.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SeizureCardPreviewLambdas {
    /**
     * Captures nothing, so one shared instance serves the Seizure card preview.
     */
    val `lambda-1`: @Composable () -> Unit = {
        SeizureCardPreview()
    }
}
