/*
 * Holds one shared composable lambda that renders ProfileListItemSmallPreview with no arguments.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsProfileListItemSmallPreviewOtherProfileListItemSmallKt {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    ProfileListItemSmallPreview()
  }
}
