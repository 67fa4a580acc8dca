package com.misano.epsy.ui.animation

import android.animation.Animator

/**
 * Animator.AnimatorListener whose callbacks do nothing unless overridden, so a caller writes only
 * the one it needs.
 */
interface AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
