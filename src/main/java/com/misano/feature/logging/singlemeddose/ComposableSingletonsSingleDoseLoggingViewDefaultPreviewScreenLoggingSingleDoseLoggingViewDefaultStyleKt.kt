/*
 * Holds one stored composable lambda whose only work is calling
 * SingleDoseLoggingViewDefaultPreview without arguments.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SingleDoseLoggingViewDefaultPreviewScreenLoggingSingleDoseLoggingViewDefaultStyleKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        SingleDoseLoggingViewDefaultPreview()
    }
}
