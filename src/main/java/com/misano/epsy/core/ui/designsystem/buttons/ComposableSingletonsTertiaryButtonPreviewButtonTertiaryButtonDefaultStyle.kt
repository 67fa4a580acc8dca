/*
 * Stores a composable lambda that draws TertiaryButtonPreview whenever invoked.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val tertiaryButtonDefaultStyleLambda: @Composable () -> Unit =
    @Composable {
        TertiaryButtonPreview()
    }
