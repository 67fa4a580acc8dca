/*
 * Keeps a single composable lambda, built once, that shows the edit preview through its wrapper
 * object.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable

internal object SingleDoseLoggingViewEditPreviewScreenSingletons {
    val lambda1: @Composable () -> Unit = {
        SingleDoseLoggingViewEditPreviewContent()
    }
}
