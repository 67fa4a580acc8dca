/*
 * Keeps one shared composable lambda that renders SecondaryButtonStartIconPreview each time it is
 * invoked.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

object ComposableSingletonsSecondaryButtonStartIconPreviewButtonSecondaryButtonStartIconKt {
    internal val lambda_1: @Composable () -> Unit = {
        SecondaryButtonStartIconPreview()
    }
}
