package com.misano.epsy.core.ui.designsystem.tooltips

import app.dispatch4.TaskDispatcher
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.k_2
import com.skydoves.balloon.t_2

class BalloonTooltipController {
    var balloonHandle: k_2? = null

    /**
     * While balloonHandle is null this does nothing. A non-null handle of another type throws
     * ClassCastException.
     */
    fun showBalloon() {
        (balloonHandle as com.skydoves.balloon.compose.a_2?)?.let { handle ->
            val balloon: com.skydoves.balloon.k_2 = handle.balloon
            val anchorView = handle.anchorView
            val placement = t_2(anchorView, BalloonAlign.BOTTOM, 0, 0)
            val view = placement.a
            val checkExistence = balloon.c(view)
            if (checkExistence) {
                // The show runs on a later turn of the view's message loop, and only when the
                // check passes.
                view.post(TaskDispatcher(balloon, 13, view, placement))
            }
        }
    }
}
