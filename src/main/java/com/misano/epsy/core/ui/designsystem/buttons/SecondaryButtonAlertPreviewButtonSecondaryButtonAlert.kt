/*
 * Wraps SecondaryButtonAlertPreview in a stored composable lambda for reuse.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonAlertPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonAlertPreview()
}
