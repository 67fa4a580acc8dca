/*
 * Keeps a single composable lambda that, when invoked, draws BottomSheetModalDefaultPreview with
 * no parameters.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetModalDefaultPreviewBottomSheetBottomSheetModalDefaultStyleKt {
    internal var lambda_1: @Composable () -> Unit = {
        BottomSheetModalDefaultPreview()
    }
}
