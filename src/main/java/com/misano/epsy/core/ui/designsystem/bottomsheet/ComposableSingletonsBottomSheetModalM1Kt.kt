/*
 * Holds one composable lambda that draws nothing, since its body is empty.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetModalM1Kt {
    internal var lambda_1: @Composable () -> Unit = {}
}
