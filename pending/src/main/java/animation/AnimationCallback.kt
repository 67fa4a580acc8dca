/*
 * Listens for the end of a view animation and runs a follow-up step chosen by kind. Kinds 0 and 1
 * expect the view to be a SwipeRefreshLayout. Any other kind hides the view by setting its alpha
 * to zero. Start and repeat events do nothing.
 */
package animation

import android.view.View
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AnimationCallback(
   val view: View,
   val kind: Int,
) : Animation.AnimationListener {
   override fun onAnimationStart(animation: Animation) {
   }

   override fun onAnimationRepeat(animation: Animation) {
   }

   override fun onAnimationEnd(animation: Animation) {
      when (kind) {
         0 -> {
            // This cast throws ClassCastException if kind 0 was paired with a view that is not a
            // SwipeRefreshLayout.
            val layout = view as SwipeRefreshLayout
            if (layout.e) {
               layout.B.alpha = 255
               layout.B.start()
               if (layout.G) {
                  layout.d?.onRefresh()
               }
               // When e is true, p is copied from v.top, and only after B is started and onRefresh
               // may have been called.
               layout.p = layout.v.top
            } else {
               layout.l()
            }
         }
         1 -> {
            val layout = view as SwipeRefreshLayout
            // Scale the progress circle down once the previous animation has ended.
            val scaleDown = SwipeScaleAnimation(layout, 1)
            layout.D = scaleDown
            scaleDown.duration = 150L
            val circle = layout.v
            circle.animationListener = null
            circle.clearAnimation()
            layout.v.startAnimation(layout.D)
         }
         else -> view.alpha = 0.0f
      }
   }
}
