/*
 * Stores a composable lambda that simply renders SecondaryButtonBigOnDarkPreview.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

val secondaryButtonBigOnDarkPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonBigOnDarkPreview()
}
