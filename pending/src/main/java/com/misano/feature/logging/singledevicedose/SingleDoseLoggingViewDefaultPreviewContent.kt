/*
 * Wraps SingleDoseLoggingViewDefaultPreview in an object whose invoke lets it be called like a
 * composable function.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable

internal object SingleDoseLoggingViewDefaultPreviewContent {
    @Composable
    operator fun invoke() {
        SingleDoseLoggingViewDefaultPreview()
    }
}
