/*
 * Provides one-shot view animations for fading, bouncing, scaling, rotating, shifting and
 * staggered list entry and exit. Most helpers configure and start either a ViewPropertyAnimator or
 * ObjectAnimator, or a legacy Animation run through startAnimation. The list entry and exit
 * helpers first call areSystemAnimationsEnabled; when any system scale is zero they use the short
 * fadeIn or fadeOut instead of the staggered version. Several helpers skip their work while a
 * legacy Animation is still running on the view. animateOutList also broadcasts
 * "list_animated_out" after an estimated delay.
 */
package com.misano.epsy.ui.factory

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import com.misano.epsy.ui.animation.AnimationListener
import com.misano.epsy.ui.animation.AnimatorListener
import com.misano.epsy.ui.animation.DelayedAnimationRepeater

import timber.log.Timber

object AnimationFactory {
    //Helper method to get system animation settings (enabled/disabled)
    fun areSystemAnimationsEnabled(context: Context): Boolean {
        //Check if animation scaling is disabled in accessibility or developer options
        val animatorDurationScale = Settings.Global.getFloat(context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        val transitionAnimationScale = Settings.Global.getFloat(context.contentResolver,
            Settings.Global.TRANSITION_ANIMATION_SCALE, 1f)
        val windowAnimationScale = Settings.Global.getFloat(context.contentResolver,
            Settings.Global.WINDOW_ANIMATION_SCALE, 1f)
        return !((animatorDurationScale == 0f) || (transitionAnimationScale == 0f) || (windowAnimationScale == 0f))
    }

    fun fadeOut(view: View) {
        // The animation starts on its own, with no start() call. The listener stays on the view's
        // shared animator after this call, so a later animate() on the same view still hides it at
        // the end unless the listener is replaced.
        view.animate().alpha(0f).setDuration(150)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }

    @JvmStatic
    fun fadeIn(view: View) {
        // Visibility becomes VISIBLE only when the animation starts, so a GONE view takes no
        // layout space until then. The alpha target is 1 whatever the starting alpha.
        view.animate().alpha(1f).setDuration(150)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Same as fadeOut but takes 600 ms instead of 150 ms, and ends with the view GONE.
     */
    fun fadeOutSlow(view: View) {
        view.animate().alpha(0f).setDuration(600)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }

    /**
     * Same as fadeIn but takes 600 ms; the view becomes VISIBLE when the animation starts.
     */
    fun fadeInSlow(view: View) {
        view.animate().alpha(1f).setDuration(600)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
    }

    @JvmStatic
    fun shiftViewVertically(viewToMove: View) {
        runCatching {
            //Shift vertically and back, repeating after a delay
            val anim = ObjectAnimator.ofFloat(viewToMove, "y", viewToMove.y, viewToMove.y / 1.2f)
            anim.duration = 1200
            anim.interpolator = AnticipateOvershootInterpolator()
            // One reverse repeat brings the view back to its start, so a single run lasts 2 × 1200
            // = 2400 ms.
            anim.repeatCount = 1
            anim.repeatMode = ObjectAnimator.REVERSE
            anim.addListener(DelayedAnimationRepeater(3250))
            anim.start()
            // The timestamp is recorded only if setup and start() did not throw; any exception
            // from this block is logged and swallowed.
            Toaster.getInstance().setLastMenuShiftTimestamp(System.currentTimeMillis())
        }.getOrElse {
            Timber.e(it, "Handled error while vertically shifting view")
        }
    }

    @JvmStatic
    fun cancelAnimation(v: View) {
        // This only covers a legacy Animation started with startAnimation. ViewPropertyAnimator or
        // ObjectAnimator runs from the other helpers keep going.
        if (v.animation != null && !v.animation.hasEnded()) {
            v.animation.cancel()
        }
    }

    @JvmStatic
    fun bounceViewGentle(view: View?) {
        // The scale jumps to 1.01 at once and then bounces down to 1.0. X and Y run as two
        // separate animators with the same settings, so they stay in step without an AnimatorSet.
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 1.01f, 1.0f)
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 1.01f, 1.0f)

        animY.duration = 1200
        animX.duration = 1200

        animY.interpolator = BounceInterpolator()
        animX.interpolator = BounceInterpolator()
        animY.repeatCount = 0
        animX.repeatCount = 0

        animY.start()
        animX.start()
    }

    @JvmStatic
    fun bounceView(view: View?) {
        // Same pattern as bounceViewGentle, with a larger 1.05 overshoot and half the duration.
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f)
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f)

        animY.duration = 600
        animX.duration = 600

        animY.interpolator = BounceInterpolator()
        animX.interpolator = BounceInterpolator()
        animY.repeatCount = 0
        animX.repeatCount = 0

        animY.start()
        animX.start()
    }

    @JvmStatic
    fun bounceView(view: View?, position: Int) {
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f)
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f)

        animY.duration = 600
        animX.duration = 600

        animY.interpolator = BounceInterpolator()
        animX.interpolator = BounceInterpolator()
        animY.repeatCount = 0
        animX.repeatCount = 0
        // Staggers items by index; position 3 waits 3 × 150 = 450 ms before bouncing, and position
        // 0 starts at once.
        val delay = position * 150L
        animX.startDelay = delay
        animY.startDelay = delay

        animY.start()
        animX.start()
    }

    @JvmStatic
    fun bobbleToastView(view: View?) {
        // The view starts at 80% size and overshoots past full size before settling at 1.0, which
        // gives a pop-in effect.
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f)
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f)

        animY.duration = 1200
        animX.duration = 1200

        animY.interpolator = OvershootInterpolator()
        animX.interpolator = OvershootInterpolator()
        animY.repeatCount = 0
        animX.repeatCount = 0

        animY.start()
        animX.start()
    }

    fun rotateAndShrink(view: View) {
        // Rotation is relative but scale is absolute. Calling this and rotateAndGrow in turn
        // returns the view to its start, while calling this twice in a row rotates it by 90
        // degrees at the same 0.66 scale.
        view.animate().rotationBy(45f).scaleX(0.66f).scaleY(0.66f).setDuration(600)
            .setInterpolator(OvershootInterpolator())
    }

    fun rotateAndGrow(view: View) {
        view.animate().rotationBy(-45f).scaleX(1f).scaleY(1f).setDuration(600)
            .setInterpolator(OvershootInterpolator())
    }

    /**
     * Staggers by 50 ms per position; animateInItem does the same with 150 ms steps and longer
     * durations.
     */
    fun animateInMenuItem(view: View, position: Int, withScale: Boolean) {
        Timber.v("Animating in list item in position: %s", position)
        // A legacy Animation still running means this view is already being animated, so the
        // request is dropped to avoid restarting it mid-way.
        if (view.animation != null && !view.animation.hasEnded()) {
            Timber.v("Discarded anim request, anim already in progress")
            return
        }
        val context = view.context
        if (areSystemAnimationsEnabled(context)) {
            view.visibility = View.VISIBLE
            if (withScale) {
                // The legacy AlphaAnimation only changes the drawing transformation and does not
                // touch the alpha property, so the property must already be 1 or the view would
                // stay hidden.
                view.alpha = 1f
                val alphaAnim = AlphaAnimation(0f, 1f)
                alphaAnim.duration = 350
                alphaAnim.interpolator = AccelerateDecelerateInterpolator()
                // Position 4 gives 4 × 50 = 200 ms before both the fade and the scale begin.
                val delay = (position * 50).toLong()
                alphaAnim.startOffset = delay
                // With no pivot given, the scale is anchored at the view's top-left corner, so the
                // view grows from 96% toward the bottom-right.
                val shrinkAnim = ScaleAnimation(0.96f, 1f, 0.96f, 1f)
                shrinkAnim.duration = 350
                shrinkAnim.interpolator = OvershootInterpolator(1.5f)
                shrinkAnim.startOffset = delay
                // Passing false lets each child keep its own interpolator, so the fade eases while
                // the scale overshoots.
                val animSet = AnimationSet(false)
                animSet.addAnimation(alphaAnim)
                animSet.addAnimation(shrinkAnim)
                view.startAnimation(animSet)
            } else {
                view.alpha = 0f
                // A fadeOut's listener stays on the view's animator and would hide it at the end.
                view.animate().setListener(null).alpha(1f).setDuration(600)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setStartDelay((position * 50).toLong())
            }
        } else {
            // Here the animator scale may be zero, so fadeIn just makes the view visible with
            // little or no visible motion.
            fadeIn(view)
        }
    }

    @JvmStatic
    fun animateInItem(view: View, position: Int, withScale: Boolean) {
        Timber.v("Animating in list item in position: %s", position)
        if (view.animation != null && !view.animation.hasEnded()) {
            Timber.v("Discarded anim request, anim already in progress")
            return
        }
        val context = view.context
        if (areSystemAnimationsEnabled(context)) {
            view.visibility = View.VISIBLE
            if (withScale) {
                view.alpha = 1f
                val alphaAnim = AlphaAnimation(0f, 1f)
                alphaAnim.duration = 600
                alphaAnim.interpolator = AccelerateDecelerateInterpolator()
                // Position 2 waits 300 ms; the fade ends 600 ms later and the scale 1200 ms later.
                val delay = position * 150L
                alphaAnim.startOffset = delay
                val shrinkAnim = ScaleAnimation(0.96f, 1f, 0.96f, 1f)
                shrinkAnim.duration = 1200
                shrinkAnim.interpolator = OvershootInterpolator(1.5f)
                shrinkAnim.startOffset = delay
                val animSet = AnimationSet(false)
                animSet.addAnimation(alphaAnim)
                animSet.addAnimation(shrinkAnim)
                view.startAnimation(animSet)
            } else {
                view.alpha = 0f
                // A fadeOut's listener stays on the view's animator and would hide it at the end.
                view.animate().setListener(null).alpha(1f).setDuration(1200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setStartDelay(position * 150L)
            }
        } else {
            fadeIn(view)
        }
    }

    fun animateOutItem(view: View, position: Int, withScale: Boolean) {
        // The listener sets the alpha property to 0, so the view does not pop back to full opacity
        // once the legacy fade's transformation ends.
        animateOutItem(view, position, withScale, object : AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.alpha = 0f
            }
        })
    }

    fun animateOutItem(context: Context, view: View, withScale: Boolean) {
        // Wrapping the view in a list sends it through animateOutList, which also sends the
        // completion broadcast.
        val list: MutableList<View> = ArrayList()
        list.add(view)
        animateOutList(context, list, withScale)
    }

    /**
     * The broadcast is only sent when system animations are enabled; if they are off the views
     * just fade out and no "list_animated_out" is posted.
     */
    private fun animateOutList(context: Context, viewList: List<View>, withScale: Boolean) {
        if (areSystemAnimationsEnabled(context)) {
            //Hacky timing measures to wait for list animation completion
            var animationTimeoutMs: Long = 1200
            // Positions start at 1, so even the first view waits 150 ms.
            var position = 1
            for (animatedView in viewList) {
                Timber.v("Animating out list item in position: %s", position)
                val delay = position * 150L
                // A view with a running legacy Animation is skipped, but its position and delay
                // still count toward the stagger and the timeout.
                if (animatedView.animation == null || animatedView.animation.hasEnded()) {
                    if (withScale) {
                        val animSet = AnimationSet(false)
                        val alphaAnim = AlphaAnimation(1f, 0f)
                        alphaAnim.duration = 600
                        alphaAnim.interpolator = AccelerateDecelerateInterpolator()
                        alphaAnim.startOffset = delay
                        alphaAnim.setAnimationListener(object : AnimationListener {
                            override fun onAnimationEnd(animation: Animation) {
                                animatedView.alpha = 0f
                            }
                        })
                        val shrinkAnim = ScaleAnimation(1f, 0.96f, 1f, 0.96f)
                        shrinkAnim.duration = 600
                        shrinkAnim.interpolator = AnticipateInterpolator(1.5f)
                        shrinkAnim.startOffset = delay
                        animSet.addAnimation(alphaAnim)
                        animSet.addAnimation(shrinkAnim)
                        animatedView.startAnimation(animSet)
                    } else {
                        // This path leaves the view VISIBLE at alpha 0, unlike fadeOut, which sets
                        // it GONE.
                        animatedView.animate().alpha(0f).setDuration(1200)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setStartDelay(delay)
                    }
                }
                position++
                animationTimeoutMs += delay
            }
            // For one view the timeout is 1200 + 150 = 1350 ms. For three views the delays are
            // 150, 300 and 450, giving 2100 ms, and integer math gives 2100 / 5 × 3 = 1260 ms.
            if (viewList.size == 1) {
                Timber.v("List out animation complete")
                // The posted runnable holds the context until it fires, and it fires even if the
                // views were removed in the meantime.
                Handler(Looper.getMainLooper()).postDelayed(
                    { context.sendBroadcast(Intent("list_animated_out")) },
                    animationTimeoutMs
                )
            } else {
                Timber.v("List out animation complete")
                Handler(Looper.getMainLooper()).postDelayed(
                    { context.sendBroadcast(Intent("list_animated_out")) },
                    animationTimeoutMs / 5 * 3
                )
            }
        } else {
            for (animatedView in viewList) {
                fadeOut(animatedView)
            }
        }
    }

    private fun animateOutItem(
        view: View,
        position: Int,
        withScale: Boolean,
        animationListener: AnimationListener
    ) {
        // This overload sends no broadcast; only the passed listener reports the end of the fade.
        Timber.v("Animating out list item in position: %s", position)
        if (view.animation != null && !view.animation.hasEnded()) {
            Timber.v("Discarded anim request, anim already in progress")
            return
        }
        val context = view.context
        if (areSystemAnimationsEnabled(context)) {
            Timber.v("Animating out list item in position: %s", position)
            // Here the position is used as given, so position 0 starts at once, unlike
            // animateOutList, which counts from 1.
            val delay = position * 150L
            if (withScale) {
                val animSet = AnimationSet(false)
                val alphaAnim = AlphaAnimation(1f, 0f)
                alphaAnim.duration = 600
                alphaAnim.interpolator = AccelerateDecelerateInterpolator()
                alphaAnim.startOffset = delay
                alphaAnim.setAnimationListener(animationListener)
                val shrinkAnim = ScaleAnimation(1f, 0.96f, 1f, 0.96f)
                shrinkAnim.duration = 600
                shrinkAnim.interpolator = AnticipateInterpolator(1.5f)
                shrinkAnim.startOffset = delay
                animSet.addAnimation(alphaAnim)
                animSet.addAnimation(shrinkAnim)
                view.startAnimation(animSet)
            } else {
                // With animations enabled the view ends VISIBLE at alpha 0. The fallback below
                // instead leaves it GONE, so callers can see a different visibility afterwards.
                view.animate().alpha(0f).setDuration(600)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setStartDelay(delay)
            }
        } else {
            fadeOut(view)
        }
    }
}
