package com.misano.epsy.core.ui.designsystem.tooltips

import com.skydoves.balloon.compose.BalloonWindow

class BalloonTooltipController {
    var balloonHandle: BalloonWindow? = null

    /**
     * While balloonHandle is null this does nothing.
     */
    fun showBalloon() {
        // The show runs on a later turn of the anchor view's message loop, and only when the
        // balloon can be shown there.
        balloonHandle?.showAlignBottom(0, 0)
    }
}
