/*
 * Wraps SingleDoseLoggingViewEditPreview in an object whose invoke makes it callable as a
 * composable.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable

internal object SingleDoseLoggingViewEditPreviewContent {
    @Composable
    operator fun invoke() {
        SingleDoseLoggingViewEditPreview()
    }
}
