package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

/**
 * Singleton composable lambda rendering the aura card preview.
 */
object ComposableSingletonsAuraPreviewTimelineCardAuraDefaultStyleKt {

    internal val lambda_1: @Composable () -> Unit = {
        run {
            // Stored once, so the preview is not wrapped again on each use.
            AuraPreview()
        }
    }
}
