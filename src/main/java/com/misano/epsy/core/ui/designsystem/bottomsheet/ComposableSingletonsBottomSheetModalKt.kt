/*
 * Holds one composable lambda of sample content: a title text, a body text, then two large
 * buttons, emitted in that order.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonBig

internal object ComposableSingletonsBottomSheetModalKt {
    /**
     * Both button click handlers are empty, so tapping either button does nothing.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text("Basic Title")
        Text("Basic Content")
        PrimaryButtonBig("Big button", {})
        SecondaryButtonBig("Big button 2", {})
    }
}
