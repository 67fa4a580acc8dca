package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

/**
 * Draws the same label and type as ComposableSingletonsSecondaryButtonsKt4.
 */
internal val ComposableSingletonsSecondaryButtonsKt10: @Composable () -> Unit = {
    SecondaryButton(label = "Secondary On-Dark", onClick = { }, type = SecondaryButtonType.OnDark)
}
