/*
 * Holds one composable lambda that only calls SeizureLoggingViewEditPreview, with no extra state
 * or handlers.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.Composable

object ComposableSingletonsSeizureLoggingViewEditPreviewScreenLoggingSeizureLoggingViewEditKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            SeizureLoggingViewEditPreview()
        }
}
