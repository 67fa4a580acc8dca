/*
 * Animator listener whose two public constructors fix the kind and the roles of owner and target.
 * For kind 0, a start event resets the drawable's rotation count. Each repeat then stores the
 * ring's current trim and rotation as its new starting values and advances its color. For kind 1,
 * the end event restarts the tooltip's animator and marks the tooltip as started. Cancel events do
 * nothing.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.misano.epsy.ui.home.tasks.HighlightTooltipView

// Kind 0 drives a spinner drawable and its ring; kind 1 restarts a tooltip's value animator.
class AnimatorCallback private constructor(
   val kind: Int,
   val owner: Any,
   val target: Any,
) : Animator.AnimatorListener {
   constructor(animator: ValueAnimator, view: HighlightTooltipView) : this(1, view, animator)

   constructor(drawable: SpinnerDrawable, ring: SpinnerRing) : this(0, drawable, ring)

   override fun onAnimationStart(animation: Animator) {
      when (kind) {
         0 -> (owner as SpinnerDrawable).rotationCount = 0.0f
         else -> {
         }
      }
   }

   override fun onAnimationRepeat(animation: Animator) {
      when (kind) {
         0 -> {
            val drawable = owner as SpinnerDrawable
            val ring = target as SpinnerRing
            drawable.applyProgress(1.0f, ring, true)
            ring.startingStartTrim = ring.startTrim
            ring.startingEndTrim = ring.endTrim
            ring.startingRotation = ring.rotation
            // The color index wraps around the list. With 3 colors, index 2 moves to (2 + 1) % 3 =
            // 0.
            ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
            // If finishing is set, this repeat clears it, restarts the animation at 1332 ms and
            // hides the arrow. It does not count another rotation.
            if (drawable.finishing) {
               drawable.finishing = false
               animation.cancel()
               animation.duration = 1332L
               animation.start()
               if (ring.showArrow) {
                  ring.showArrow = false
               }
            } else {
               drawable.rotationCount += 1.0f
            }
         }
         else -> {
         }
      }
   }

   override fun onAnimationCancel(animation: Animator) {
   }

   override fun onAnimationEnd(animation: Animator) {
      when (kind) {
         0 -> {
         }
         else -> {
            // The duration is reset to 700 ms on every end before restarting, so each later run
            // uses that length.
            val animator = target as ValueAnimator
            animator.duration = 700L
            animator.start()
            (owner as HighlightTooltipView).animationStarted = true
         }
      }
   }
}
