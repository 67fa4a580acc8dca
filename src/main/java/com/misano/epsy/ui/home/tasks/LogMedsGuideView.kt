/*
 * Covers the activity window with a dimmed overlay that has a rounded transparent hole over a
 * target view, and places a LogMedsGuideMessageView above that hole. The constructor reads the
 * target's screen bounds, adds the message view and registers a global layout listener. On each
 * layout pass the listener measures the target and the overlay again, moves the message and starts
 * a one-time indicator animation. onDraw paints the dim rectangle and then clears the hole with a
 * CLEAR xfermode inside the hardware layer set up in init. Builder creates the view and show()
 * attaches it and fades it in. A tap inside the hole calls dismiss(), which detaches the overlay
 * and runs the dismiss callback.
 */
package com.misano.epsy.ui.home.tasks

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

/**
 * Overlay that dims the whole screen except for a rounded hole over [target], and shows a guide
 * message above it. The background and the hole are painted on the canvas.
 */
class LogMedsGuideView(context: Context, val target: View?) : FrameLayout(context) {

    /** Corner radius of the hole drawn over the target. */
    private val RADIUS_SIZE_TARGET_RECT = 15f

    /**
     * As an ARGB int this is 0x99000000: black at alpha 153 of 255, so the screen underneath shows
     * through dimmed.
     */
    private val BACKGROUND_COLOR = -0x67000000
    /**
     * Becomes true in show() and false in dismiss().
     */
    var isShowing: Boolean = false
        private set
    private val selfPaint = Paint()
    private val targetPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Bounds of the dimmed background, taken from this view's padded size. */
    private val selfRect = Rect()
    /** Screen bounds of the target, cleared out of the dimmed background. */
    private var targetRect: RectF

    // padding size between the linear-layout and its children
    private var messageViewPadding: Int = 0
    private val density: Float = context.resources.displayMetrics.density
    private var strokeCircleWidth: Float = 0f
    /**
     * Start value of the line animation. The layout listener sets it to the message view's y.
     */
    private var stopY = 0f
    private var marginGuide: Float = 0f
    /**
     * resolveMessageViewLocation places the message above the target and sets this to true. The
     * layout listener reads it to choose the target edge and the sign of the margin.
     */
    private var isTop = false
    private var yMessageView: Int = 0
    /**
     * Always one dp smaller than circleIndicatorSize while the circle animation runs.
     */
    private var circleInnerIndicatorSize: Float = 0f
    private var circleIndicatorSize: Float = 0f
    private var lineIndicatorWidthSize: Float = 0f
    private var startYLineAndCircle: Float = 0f
    private var circleIndicatorSizeFinal: Float = 0f

    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Kept so that dismiss() can unregister the listener registered in the constructor.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val mMessageView: LogMedsGuideMessageView

    private val SIZE_ANIMATION_DURATION = 700
    private val APPEARING_ANIMATION_DURATION = 400
    /**
     * Becomes true once the circle animation starts, after which later layout passes skip
     * startAnimationSize.
     */
    internal var isPerformedAnimationSize: Boolean = false

    init {
        // FrameLayout skips onDraw by default, and the overlay is painted there.
        setWillNotDraw(false)

        // The hardware layer gives the view its own offscreen buffer, so the CLEAR paint in onDraw
        // removes only this view's dim pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Must run before the message view is created, because its padding comes from
        // messageViewPadding.
        init()

        val location = IntArray(2)
        // A null target throws here. Example: a 200x100 target at screen point (40, 600) gives the
        // rectangle (40, 600, 240, 700).
        target!!.getLocationOnScreen(location)
        targetRect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + target.width).toFloat(),
            (location[1] + target.height).toFloat()
        )

        mMessageView = LogMedsGuideMessageView(context).apply {
            setPadding(messageViewPadding, messageViewPadding, messageViewPadding, messageViewPadding)
        }

        addView(mMessageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Neither view has been measured yet, so both widths are 0. With the example target, x
        // starts at 240 and is clamped to 0 by the width check, and y is 600. The layout listener
        // corrects this position.
        setMessageLocation(resolveMessageViewLocation())

        val listener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed at the start of each call and added back at the end,
                    // so it keeps firing on later layout passes.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setMessageLocation(resolveMessageViewLocation())

                    // Measure the target again now that layout has happened.
                    val location = IntArray(2)
                    target!!.getLocationOnScreen(location)
                    targetRect = RectF(
                        location[0].toFloat(),
                        location[1].toFloat(),
                        (location[0] + target.width).toFloat(),
                        (location[1] + target.height + 0).toFloat()
                    )


                    selfRect.set(
                        paddingLeft,
                        paddingTop,
                        width - paddingRight,
                        height - paddingBottom
                    )

                    // toInt() drops any fraction. For example, 15dp at density 2.625 is 39.375px,
                    // which becomes 39.
                    marginGuide = (if (isTop) {
                        marginGuide
                    } else {
                        -marginGuide

                    }).toInt().toFloat()


                    // With the message on top this is the target's bottom plus the margin, for
                    // example 700 + 39 = 739.
                    startYLineAndCircle = (if (isTop) {
                        targetRect.bottom

                    } else {
                        targetRect.top

                    }) + marginGuide


                    stopY = yMessageView.toFloat()

                    startAnimationSize()
                    viewTreeObserver.addOnGlobalLayoutListener(this)
                }
            }

        layoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Chains two animations, each lasting 700ms. The first moves startYLineAndCircle from the
     * message's y to the value computed in layout. When it ends, the second grows
     * circleIndicatorSize from 0 to circleIndicatorSizeFinal. Both update fields and call
     * postInvalidate() on every frame.
     */
    private fun startAnimationSize() {
        if (!isPerformedAnimationSize) {

            val animator = ValueAnimator.ofFloat(0f, circleIndicatorSizeFinal).apply {
                addUpdateListener {
                    circleIndicatorSize = animatedValue as Float
                    circleInnerIndicatorSize = circleIndicatorSize - density
                    postInvalidate() // Invalidate the view to trigger onDraw
                }
            }

            val animator2 = ValueAnimator.ofFloat(stopY, startYLineAndCircle).apply {
                addUpdateListener {
                    startYLineAndCircle = animatedValue as Float
                    postInvalidate()
                }
                duration = SIZE_ANIMATION_DURATION.toLong()
            }

            animator2.start()
            animator2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The circle grows only after the line movement has finished.
                    animator.duration = SIZE_ANIMATION_DURATION.toLong()
                    animator.start()
                    isPerformedAnimationSize = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun init() {
        // Converts the dp constants to pixels. At density 3 the circle ends at 18px, the margin is
        // 45px and the message padding is 15px.
        lineIndicatorWidthSize = LINE_INDICATOR_WIDTH_SIZE * density
        marginGuide = MARGIN_INDICATOR * density
        messageViewPadding = (MESSAGE_VIEW_PADDING * density).toInt()
        strokeCircleWidth = STROKE_CIRCLE_INDICATOR_SIZE * density
        circleIndicatorSizeFinal = CIRCLE_INDICATOR_SIZE * density
    }

    private fun navigationBarSize(): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the system has no such dimen, and the method then returns
        // 0.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else 0
    }

    private fun isLandscape(): Boolean {
        // Any orientation other than portrait counts as landscape, including an undefined one.
        return resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * First fills selfRect with the dim colour, then clears the rounded hole over targetRect.
     * Without a target, nothing is painted beyond the children.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (target != null) {
            selfPaint.color = BACKGROUND_COLOR
            selfPaint.style = Paint.Style.FILL
            selfPaint.isAntiAlias = true
            canvas.drawRect(selfRect, selfPaint)
            targetPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            targetPaint.isAntiAlias = true
            canvas.drawRoundRect(targetRect, RADIUS_SIZE_TARGET_RECT, RADIUS_SIZE_TARGET_RECT, targetPaint)
        }
    }

    fun dismiss() {
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        (((context as Activity).window.decorView) as ViewGroup).removeView(this)
        isShowing = false
        if (onDismissCallback != null) {
            // The callback runs only after the overlay has been detached and isShowing cleared.
            onDismissCallback!!.invoke()
        }
    }

    /**
     * Every ACTION_DOWN is consumed, so touches never reach the screen underneath. Only a touch
     * inside the hole dismisses: with the hole (40, 600, 240, 700), a tap at (100, 650) dismisses
     * and a tap at (100, 100) does nothing. Other actions return false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        var isDismiss = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            isDismiss = targetRect.contains(eventX, eventY)
            if (isDismiss) {
                dismiss()
            }
            return true
        }

        return false
    }

    private fun setMessageLocation(p: Point) {
        mMessageView.x = p.x.toFloat()
        mMessageView.y = p.y.toFloat()
        postInvalidate()
    }

    /**
     * Aligns the message's right edge with the target's right edge and, in landscape, shifts it
     * left by the navigation bar size. x is kept within [0, width - message width]; the clamp to 0
     * is applied last, so a message wider than the overlay ends at x = 0. The message's bottom
     * sits on the target's top, with y never below 0. Example: target top 600 and message height
     * 150 give y = 450.
     */
    private fun resolveMessageViewLocation(): Point {
        var x = targetRect.right.toInt() - mMessageView.width
        if (isLandscape()) {
            x -= navigationBarSize()
        }
        if (x + mMessageView.width > width) {
            x = width - mMessageView.width
        }
        if (x < 0) {
            x = 0
        }

        isTop = true
        yMessageView = (targetRect.top - mMessageView.height).toInt()

        if (yMessageView < 0) {
            yMessageView = 0
        }
        return Point(x, yMessageView)
    }

    fun show() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        isClickable = false
        (((context as Activity).window.decorView) as ViewGroup).addView(this)

        val animation = AlphaAnimation(0f, 1f).apply {
            duration = APPEARING_ANIMATION_DURATION.toLong()
            // fillAfter keeps the overlay fully opaque after the fade-in ends instead of snapping
            // back.
            fillAfter = true
        }
        startAnimation(animation)
        isShowing = true
    }

    /**
     * The target view may be left unset, but build() passes it to the constructor, which needs it
     * to be non-null.
     */
    class Builder(private val context: Context) {
        private var targetView: View? = null
        private var guideListener: (() -> Unit)? = null

        fun setTargetView(view: View?): Builder {
            this.targetView = view
            return this
        }

        fun setDismissListener(guideListener: () -> Unit): Builder {
            this.guideListener = guideListener
            return this
        }

        fun build(): LogMedsGuideView {
            return LogMedsGuideView(context, targetView).apply {
                if (guideListener != null) {
                    // The dismiss callback is set only when a listener was given.
                    onDismissCallback = guideListener
                }
            }
        }
    }

    companion object {
        /**
         * Every constant here is in dp and is converted to pixels in init().
         */
        private const val CIRCLE_INDICATOR_SIZE = 6
        private const val STROKE_CIRCLE_INDICATOR_SIZE = 3
        private const val LINE_INDICATOR_WIDTH_SIZE = 3

        private const val MARGIN_INDICATOR = 15

        private const val MESSAGE_VIEW_PADDING = 5
    }
}
