package com.misano.epsy.ui.home.tasks

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.misano.epsy.R

/**
 * Full-window overlay that dims everything except a rounded cut-out over the target and shows a
 * tooltip above it. A tap inside the cut-out removes the overlay from the activity's decor view
 * and then runs onDismiss.
 */
class HighlightTooltipView(context: Context, rect: RectF) : FrameLayout(context) {

    /**Rect that we are trying to draw the highlight regions for */
    val target = rect

    private var dismissed = false

    private var alpha = 0f

    private var radius = 0f

    private val offset = 6 * context.resources.displayMetrics.density

    /**Padding around all edges of the tooltip [messageView] */
    private val padding = (5 * context.resources.displayMetrics.density).toInt()

    private var arrowSize = 15 * context.resources.displayMetrics.density

    /**Tooltip holding the message text and the arrow image */
    private val messageView: TaskLinearLayout

    /**Rect to draw on screen */
    private var targetRect : RectF

    /**Onscreen bounds when drawing the scrim */
    private val scrimBounds = Rect()

    /**Color that is drawn on the scrim */
    private val backgroundPaint = Paint()

    /**Paint that clears the target region out of the scrim */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**The top position of the messageView on the screen */
    private var messageTop = 0

    /**Whether the message location has been resolved */
    private var placed = false

    /**Called when a touch touches within the [target] */
    var onDismiss: (() -> Unit)? = null

    /**Listener that places the [messageView] after layout */
    private val layoutListener = LayoutDispatchListener(this)

    init {
        // the view draws the scrim itself, on a hardware layer so CLEAR can cut out the target
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        targetRect = rect
        messageView = TaskLinearLayout(context)
        constructMessageView()
        addView(messageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // This first placement runs before any measure pass, so messageView and this view both
        // report width and height 0 here.
        setMessageLocation(computeMessageLocation())

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**Builds the tooltip content: the message text followed by the arrow image */
    private fun constructMessageView() {
        val density = context.resources.displayMetrics.density
        val layout = messageView
        layout.setWillNotDraw(false)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        val textMargin = (16 * density).toInt()
        messageView.addView(
            TextView(context).apply {
                setPadding(textMargin, textMargin, textMargin, textMargin * 3)
                gravity = Gravity.RIGHT or Gravity.TOP
                setTextAppearance(R.style.h7)
                setTextColor(0xFFFFFFFF.toInt())
                text = "Log your first med"
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        messageView.addView(
            ImageView(context).apply {
                setImageResource(R.drawable.tooltip_arrow)
                setPadding(0, textMargin, textMargin * 3, (5 * density).toInt())
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        messageView.setPadding(padding, padding, padding, padding)
    }

    /**Set the location of the [messageView] */
    private fun setMessageLocation(point: Point) {
        messageView.x = point.x.toFloat()
        messageView.y = point.y.toFloat()
        postInvalidate()
    }

    /**Returns the location in which the [messageView] should be placed */
    fun computeMessageLocation() : Point {
        // Right-aligns the tooltip with the target: target.right 900 and tooltip width 300 give x
        // 600.
        var retX = targetRect.right.toInt() - messageView.width
        val resources = context.resources
        var navBarHeight = 0
        // Outside portrait, the system navigation bar height is subtracted from x. If the platform
        // has no such dimen (id 0), x is left unchanged.
        if (resources.configuration.orientation != ORIENTATION_PORTRAIT) {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            navBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        retX -= navBarHeight
        // cut off on right
        if (retX + messageView.width > width) { // send to left
            retX = width - messageView.width
        }
        // cut off on left
        if (retX < 0) {
            retX = 0
        }
        placed = messageView.width > 0 && width > 0
        // The tooltip's bottom sits on the target's top. A target nearer the top than the
        // tooltip's height pins it to 0, and then it overlaps the target.
        messageTop = (targetRect.top - messageView.height).toInt()
        if (messageTop < 0) messageTop = 0

        return Point(retX, messageTop)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = backgroundPaint
        p.color = 0x99000000.toInt()
        p.style = Paint.Style.FILL
        p.isAntiAlias = true
        scrimBounds.set(0, 0, width, height)
        canvas.drawRect(scrimBounds, p)

        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true
        // The 15f corner radius is in raw pixels and is not scaled by density.
        canvas.drawRoundRect(targetRect, 15f, 15f, clearPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every ACTION_DOWN is consumed, even outside the target, so the gesture is not
                // handed to views behind the overlay.
                if (targetRect.contains(x, y)) {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    ((context as Activity).window.decorView as ViewGroup).removeView(this)
                    onDismiss?.invoke()
                }
                return true
            }
        }
        return false
    }

    companion object {
        private fun updateMessageLocation(view: HighlightTooltipView, point: Point) {
            view.setMessageLocation(point)
        }
    }

    /**Places the [messageView] once layout has given it a size */
    private class LayoutDispatchListener(private val view: HighlightTooltipView) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs after every global layout but only places the tooltip while placed is false.
         */
        override fun onGlobalLayout() {
            if (!view.placed) {
                updateMessageLocation(view, view.computeMessageLocation())
            }
        }
    }
}
