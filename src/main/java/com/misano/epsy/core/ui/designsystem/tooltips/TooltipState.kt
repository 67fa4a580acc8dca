/*
 * Forwards show and dismiss calls to an optional BalloonWindow, returning null and doing nothing
 * while none is set.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import com.skydoves.balloon.compose.BalloonWindow

/**
 * The window is a var, so it can be attached or replaced after construction.
 */
public class TooltipState(
  public var balloonWindow: BalloonWindow? = null,
) {
  public fun showAlignBottom(): Unit? = balloonWindow?.showAlignBottom()

  public fun showAlignTop(): Unit? = balloonWindow?.showAlignTop()

  public fun dismiss(): Unit? = balloonWindow?.dismiss()
}
