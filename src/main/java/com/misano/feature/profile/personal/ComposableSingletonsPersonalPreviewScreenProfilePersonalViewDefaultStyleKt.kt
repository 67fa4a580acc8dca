/*
 * Holds one composable lambda, stored in a static field, that draws PersonalPreview for the
 * Showkase entry.
 */
package com.misano.feature.profile.personal

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPersonalPreviewScreenProfilePersonalViewDefaultStyleKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        PersonalPreview()
    }
}
