package com.misano.epsy.ui.animation

import android.animation.Animator
import android.os.Handler
import android.os.Looper

/**
 * Starts the animation again delayMs after each time it ends, so it repeats with a pause.
 */
class DelayedAnimationRepeater(private val delayMs: Long) : AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        Handler(Looper.getMainLooper()).postDelayed({ animation.start() }, delayMs)
    }
}
