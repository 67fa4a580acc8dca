/*
 * Stores a composable lambda that draws TertiaryButtonOnDarkPreview with no arguments whenever
 * invoked.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val tertiaryButtonOnDarkPreviewLambda: @Composable () -> Unit =
    @Composable {
        TertiaryButtonOnDarkPreview()
    }
