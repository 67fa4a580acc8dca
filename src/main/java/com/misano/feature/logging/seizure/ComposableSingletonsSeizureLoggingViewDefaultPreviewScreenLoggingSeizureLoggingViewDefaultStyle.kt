/*
 * Holds one composable lambda that only calls SeizureLoggingViewDefaultPreview, adding no state or
 * handlers of its own.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.Composable

object ComposableSingletonsSeizureLoggingViewDefaultPreviewScreenLoggingSeizureLoggingViewDefaultStyleKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            SeizureLoggingViewDefaultPreview()
        }
}
