package com.misano.epsy.ui.animation

import android.animation.Animator
import android.os.Handler
import android.os.Looper

/**
 * Starts the animation again delayMs after each time it ends, so it repeats with a pause.
 */
class DelayedAnimationRepeater(private val delayMs: Long) : AnimatorListener {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ animation.start() }, delayMs)
    }
}
