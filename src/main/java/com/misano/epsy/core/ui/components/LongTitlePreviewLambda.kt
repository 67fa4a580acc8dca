/*
 * Calls LongTitlePreview with no arguments and renders what it emits.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object LongTitlePreviewLambda {
    @Composable
    operator fun invoke() {
        LongTitlePreview()
    }
}
