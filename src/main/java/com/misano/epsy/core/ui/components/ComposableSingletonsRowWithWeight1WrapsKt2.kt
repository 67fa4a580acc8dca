package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("unused")
internal object `ComposableSingletons$RowWithWeight1WrapsKt$2` : @Composable () -> Unit {
  /**
   * Content is the shared `ComposableSingletons$RowWithWeight1WrapsKt$1`, so no new lambda is built on each call.
   */
  @Composable
  override operator fun invoke() {
    // The modifier is left at its default value
    RowWithWeight1Wraps(
      spaceBy = 8.dp,
      content = `ComposableSingletons$RowWithWeight1WrapsKt$1`,
    )
  }
}
