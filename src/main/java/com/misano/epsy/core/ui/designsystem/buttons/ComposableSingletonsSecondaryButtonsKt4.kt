/*
 * Composable lambda that draws an OnDark-type SecondaryButton with a no-op click, with the same
 * arguments as ComposableSingletonsSecondaryButtonsKt10.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSecondaryButtonsKt4: @Composable () -> Unit = {
    SecondaryButton(text = "Secondary On-Dark", onClick = { }, secondaryButtonType = SecondaryButtonType.OnDark)
}
