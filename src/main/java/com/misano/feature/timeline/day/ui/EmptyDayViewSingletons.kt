/*
 * Holds two composable lambdas: EmptyDayView on its own, and the same view inside a Material 3
 * Surface.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object EmptyDayViewSingletons { 
  val lambda1: @Composable () -> Unit = {
      EmptyDayView()
  }

  val lambda2: @Composable () -> Unit = {
    Surface() { lambda1() }
  }
}
