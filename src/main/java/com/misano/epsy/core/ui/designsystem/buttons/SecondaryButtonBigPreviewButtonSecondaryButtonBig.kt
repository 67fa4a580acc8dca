/*
 * Keeps SecondaryButtonBigPreview callable as a top-level composable function value.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonBigPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonBigPreview()
}
