/*
 * Turns gesture callbacks into zoom, pan, fling and click actions on an image view, choosing
 * behaviour by type: 0 works on an ImageCropView, other values on a TouchImageView, except
 * onDoubleTapEvent, which forwards only for type 1. Crop-view gestures usually set the view's i
 * flag, change scale or offset, then call invalidate to redraw. Touch-view gestures post runnables
 * with postOnAnimation, so zoom and fling run on later animation frames. The view is cast on every
 * call, so a view of the wrong class for its type throws ClassCastException.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.OverScroller
import com.naver.android.helloyako.imagecrop.view.ImageCropView
import com.ortiz.touchview.ImageActionState
import com.ortiz.touchview.TouchImageView
import kotlin.math.max
import kotlin.math.min
import scroll.ScrollerHolder
import touch.DoubleTapZoomRunnable
import touch.FlingRunnable

// Type 0 drives an ImageCropView, any other type a TouchImageView.
class GestureListener(val view: ImageView, val type: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val cropView = view as ImageCropView
                // Nothing changes unless M is true, but the super result is still returned.
                if (cropView.M) {
                    cropView.i = true
                    val scale = cropView.scale
                    var maxScale = cropView.maxScale
                    if (cropView.J == 1) {
                        val scaleStep = cropView.I
                        if (2.0f * scaleStep + scale <= maxScale) {
                            maxScale = scale + scaleStep
                        } else {
                            cropView.J = -1
                        }
                    } else {
                        cropView.J = 1
                        maxScale = 1.0f
                    }
                    // The target is clamped to [minScale, maxScale] and anchored at the tap point.
                    cropView.j(min(cropView.maxScale, max(maxScale, cropView.minScale)), e.x, e.y, 200.0f)
                    cropView.invalidate()
                }
                return super.onDoubleTap(e)
            }

            else -> {
                val touchView = view as TouchImageView
                var consumed = false
                if (touchView.i) {
                    // The external listener is told first, but its result is overridden whenever
                    // the zoom below runs.
                    val listener: GestureDetector.OnDoubleTapListener? = touchView.O
                    if (listener != null) {
                        consumed = listener.onDoubleTap(e)
                    }
                    if (touchView.o == ImageActionState.NONE) {
                        val doubleTapScale =
                            if (touchView.doubleTapScale == 0.0f) touchView.t else touchView.doubleTapScale
                        val currentZoom = touchView.currentZoom
                        val minScale = touchView.q
                        // This is an exact float comparison, so only a zoom sitting exactly at q
                        // zooms in; any other zoom returns to q.
                        val targetZoom = if (currentZoom == minScale) doubleTapScale else minScale
                        touchView.postOnAnimation(DoubleTapZoomRunnable(touchView, targetZoom, e.x, e.y, false))
                        consumed = true
                    }
                }
                return consumed
            }
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                val listener: GestureDetector.OnDoubleTapListener? = (view as TouchImageView).O
                if (listener != null) listener.onDoubleTapEvent(e) else false
            }

            else -> super.onDoubleTapEvent(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returns the negation of r.
        return when (type) {
            0 -> !(view as ImageCropView).r
            else -> super.onDown(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        when (type) {
            0 -> {
                val cropView = view as ImageCropView
                var consumed = false
                // Only single-pointer drags with a known start event count, and only while G is
                // not in progress.
                if (cropView.O && e1 != null && e1.pointerCount <= 1 && e2.pointerCount <= 1 &&
                    !cropView.G.isInProgress
                ) {
                    val diffX = e2.x - e1.x
                    val diffY = e2.y - e1.y
                    // Either axis alone is enough: velocityX 500 and velocityY -900 pass, because
                    // |-900| > 800.
                    if (Math.abs(velocityX) > 800.0f || Math.abs(velocityY) > 800.0f) {
                        cropView.i = true
                        val startTime = System.currentTimeMillis()
                        // The scroll uses half the finger's travel between the two events, not the
                        // velocity.
                        cropView.g.post(ScrollAnimationRunnable(cropView, startTime, diffX / 2.0f, diffY / 2.0f))
                        cropView.invalidate()
                        consumed = true
                    }
                }
                return consumed
            }

            else -> {
                val touchView = view as TouchImageView
                val fling = touchView.y
                // Any running fling has its state reset to NONE and its scroller stopped before
                // the new fling starts, so two flings never move the image together.
                if (fling != null) {
                    TouchImageView.e(fling.imageView as TouchImageView, ImageActionState.NONE)
                    ((fling.scroller as ScrollerHolder).overScroller as OverScroller).forceFinished(true)
                }
                val newFling = FlingRunnable(touchView, velocityX.toInt(), velocityY.toInt())
                touchView.postOnAnimation(newFling)
                // It is stored so that the next fling can cancel it.
                touchView.y = newFling
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> {
                val cropView = view as ImageCropView
                // A long press is ignored while G is in progress.
                if (cropView.isLongClickable && !cropView.G.isInProgress) {
                    cropView.isPressed = true
                    cropView.performLongClick()
                }
            }

            else -> {
                (view as TouchImageView).performLongClick()
            }
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        when (type) {
            0 -> {
                val cropView = view as ImageCropView
                var consumed = false
                if (cropView.O && e1 != null && e2 != null && e1.pointerCount <= 1 &&
                    e2.pointerCount <= 1 && !cropView.G.isInProgress
                ) {
                    cropView.i = true
                    // GestureDetector reports distance as previous minus current position, so
                    // negating it moves the image with the finger.
                    cropView.d(-distanceX, -distanceY)
                    cropView.invalidate()
                    consumed = true
                }
                return consumed
            }

            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            // Always reports a crop-view single tap as handled.
            0 -> true

            else -> {
                val touchView = view as TouchImageView
                val listener: GestureDetector.OnDoubleTapListener? = touchView.O
                // Without a listener, the tap becomes a normal click.
                if (listener != null) listener.onSingleTapConfirmed(e) else touchView.performClick()
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (type) {
            0 -> !(view as ImageCropView).r
            else -> super.onSingleTapUp(e)
        }
    }
}
