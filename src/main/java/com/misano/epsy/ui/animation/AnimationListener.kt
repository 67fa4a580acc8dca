/*
 * Lets a view-animation listener override only the callbacks it needs, since all three callbacks
 * default to empty bodies.
 */
package com.misano.epsy.ui.animation

import android.view.animation.Animation

/**
 * Animation.AnimationListener whose callbacks do nothing unless overridden.
 */
interface AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
