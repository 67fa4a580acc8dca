package com.misano.feature.timeline.ui

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance of the preview body, so every composition passes the same lambda
 * object.
 */
internal object ComposableSingletonsFilterViewPreviewTimelineFilterViewDefaultStyleKt {
    // The whole body is this one call.
    internal val lambda_1: @Composable () -> Unit = {
        FilterViewPreview()
    }
}
