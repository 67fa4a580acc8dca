/*
 * Holds one composable lambda, created once, that only calls EmptyDayViewPreview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

internal object EmptyDayViewPreviewSingletons { 
  val lambda1: @Composable () -> Unit = {
    EmptyDayViewPreview()
  }
}
