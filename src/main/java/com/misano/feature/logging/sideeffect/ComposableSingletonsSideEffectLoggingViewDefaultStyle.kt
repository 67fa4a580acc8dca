/*
 * Stores one composable lambda that just calls SideEffectLoggingViewDefaultPreview.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSideEffectLoggingViewDefaultStyle {
    internal val lambda1: @Composable () -> Unit = {
        SideEffectLoggingViewDefaultPreview()
    }
}
