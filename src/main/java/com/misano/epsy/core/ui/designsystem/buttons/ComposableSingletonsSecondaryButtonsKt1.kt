/*
 * Composable lambda that draws a Default-type SecondaryButton labeled "Secondary button" whose
 * click does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSecondaryButtonsKt1: @Composable () -> Unit = {
    SecondaryButton(text = "Secondary button", onClick = { }, secondaryButtonType = SecondaryButtonType.Default)
}
