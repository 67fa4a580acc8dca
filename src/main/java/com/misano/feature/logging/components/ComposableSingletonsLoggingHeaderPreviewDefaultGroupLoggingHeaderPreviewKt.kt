/*
 * Keeps one composable lambda as a singleton that renders LoggingHeaderPreview with no arguments
 * and exposes it through a getter.
 */
package com.misano.feature.logging.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$LoggingHeaderPreviewDefaultGroupLoggingHeaderPreviewKt` {
  @JvmField
  var lambda_1: @Composable() () -> Unit = {
    LoggingHeaderPreview()
  }

  fun `getLambda_1$logging_release`(): @Composable() () -> Unit {
    return lambda_1
  }
}
