package com.skydoves.balloon.compose

import android.content.Context

import androidx.compose.ui.platform.ComposeView

import androidx.compose.ui.unit.IntSize

internal class ComposeViewLambda(
  private val view: ComposeView,
  private val kind: Int,
) : (Any?) -> Any? {

  /**
   * Kind 0 resizes the view from a packed size; any other kind returns the view itself.
   */
  override fun invoke(argument: Any?): Any? = when (kind) {
    0 -> {
      val size = argument as IntSize
      view.layoutParams.apply {
        // IntSize packs the width in its high 32 bits and the height in its low 32 bits.
        width = size.width
        height = size.height
      }.also { view.layoutParams = it }
      Unit
    }

    else -> {
      val unusedContext = argument as Context
      view
    }
  }
}
