/*
 * Wraps SecondaryButtonDisabledPreview in a top-level composable lambda property.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonDisabledPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonDisabledPreview()
}
