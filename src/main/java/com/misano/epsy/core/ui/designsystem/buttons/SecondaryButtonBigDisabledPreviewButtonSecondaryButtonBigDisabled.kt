/*
 * Exposes SecondaryButtonBigDisabledPreview through a no-argument composable lambda property.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonBigDisabledPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonBigDisabledPreview()
}
