/*
 * Holds SecondaryButtonBigAlertPreview as a composable lambda value for invocation.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonBigAlertPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonBigAlertPreview()
}
