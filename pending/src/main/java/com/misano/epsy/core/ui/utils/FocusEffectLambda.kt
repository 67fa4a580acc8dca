package com.misano.epsy.core.ui.utils

import functions.Action1
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.core.I_2
import androidx.compose.foundation.e0_2
import androidx.compose.runtime.a0
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.focus.v
import kotlinx.coroutines.internal.c_2
import kotlinx.coroutines.launch

/**
 * Variant 0 handles focus changes. Any other variant registers a layout listener and returns a
 * value built from the observer and listener.
 */
class FocusEffectLambda(val target: Any?, val source: Any?, val scrollToPositionState: d0_2, val variant: Int) :
    Action1 {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val focusState = p1 as v
                // Only gaining focus starts a scroll, and every focus gain launches a new
                // coroutine.
                if (focusState.isFocused) {
                    val scrope = target as c_2
                    scrope.launch {
                        forceBringIntoViewScroll(source as e0_2, scrollToPositionState as a0)
                    }
                }
                return Unit
            }
            else -> {
                val listener = ImeHeightListener(source as View, scrollToPositionState as b0_2)
                val observer = target as ViewTreeObserver
                // A new listener is added on every call, so each returned value must be kept to
                // pair with its own listener.
                observer.addOnGlobalLayoutListener(listener)
                return I_2(12, observer, listener)
            }
        }
    }
}
