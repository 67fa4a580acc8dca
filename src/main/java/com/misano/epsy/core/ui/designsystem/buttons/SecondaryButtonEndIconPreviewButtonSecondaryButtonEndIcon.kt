package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

/**
 * Lambda defers SecondaryButtonEndIconPreview until composed, so storing it composes nothing.
 */
val secondaryButtonEndIconPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonEndIconPreview()
}
