package com.misano.epsy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TimePicker

/**
 * A TimePicker that sits inside a scrolling parent (a bottom sheet or a scroll view): while a finger
 * is down on it, the parent is told not to take the gesture, so the wheels turn instead of the
 * sheet moving.
 */
class NestedTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TimePicker(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
