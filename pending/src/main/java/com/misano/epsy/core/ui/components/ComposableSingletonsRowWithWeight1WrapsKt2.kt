package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("unused")
internal object `ComposableSingletons$RowWithWeight1WrapsKt$2` : @Composable () -> Unit {
  /**
   * Content is the shared lambda_1, so no new lambda is built on each call.
   */
  @Composable
  override operator fun invoke() {
    // The modifier is left at its default value
    RowWithWeight1Wraps(
      leftDefaultWidth = 8.dp,
      composable = `ComposableSingletons$RowWithWeight1WrapsKt`.lambda_1,
    )
  }
}
