/*
 * Holds two composable lambdas as object fields, so each is built once. lambda1 shows the
 * new-entry preview and lambda2 shows the edit preview.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable

internal object SingleDeviceDoseLoggingViewSingletons {
    val lambda1: @Composable () -> Unit = {
        SingleDeviceDoseLoggingPreviewContent()
    }
    val lambda2: @Composable () -> Unit = {
        SingleDeviceDoseLoggingEditPreviewContent()
    }
}
