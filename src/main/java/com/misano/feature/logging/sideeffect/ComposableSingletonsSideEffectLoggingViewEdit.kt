/*
 * Stores one composable lambda that just calls SideEffectLoggingViewEditPreview.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSideEffectLoggingViewEdit {
    internal val lambda1: @Composable () -> Unit = {
        SideEffectLoggingViewEditPreview()
    }
}
