package com.skydoves.balloon

import android.view.View

/**
 * Describes where a balloon should be placed for a given show request.
 *
 * @property anchor The view used as the anchor for positioning.
 * @property subAnchors Additional anchors.
 * @property align The alignment of the balloon relative to [anchor].
 * @property xOff Horizontal offset.
 * @property yOff Vertical offset.
 * @property type The placement strategy type.
 * @property width The placement width.
 * @property height The placement height.
 */
internal data class BalloonPlacement(
  val anchor: View,
  val subAnchors: List<Any> = listOf(),
  val align: BalloonAlign,
  val xOff: Int,
  val yOff: Int,
  val type: PlacementType = PlacementType.ALIGNMENT,
  val width: Int = 0,
  val height: Int = 0,
)
