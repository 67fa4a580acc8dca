package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Container of Compose lambda expressions for Side Effect card preview.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SideEffectCardPreviewLambdas {
    /**
     * Captures nothing, so one shared instance serves the Side Effect card preview.
     */
    val `lambda-1`: @Composable () -> Unit = {
        SideEffectCardPreview()
    }
}
