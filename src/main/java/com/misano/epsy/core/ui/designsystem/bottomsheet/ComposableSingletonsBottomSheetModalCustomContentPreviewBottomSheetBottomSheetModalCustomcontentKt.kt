/*
 * Keeps a single composable lambda that, when invoked, draws BottomSheetModalCustomContentPreview
 * with no parameters.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetModalCustomContentPreviewBottomSheetBottomSheetModalCustomcontentKt {
    internal var lambda_1: @Composable () -> Unit = {
        BottomSheetModalCustomContentPreview()
    }
}
