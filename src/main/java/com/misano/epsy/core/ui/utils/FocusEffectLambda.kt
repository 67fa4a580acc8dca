/*
 * Serves two callbacks chosen by variant. Variant 0 takes a FocusState and, on focus, launches
 * forceBringIntoViewScroll in the target scope. Any other variant registers an ImeHeightListener
 * on the target ViewTreeObserver and returns a DisposableEffectResult whose dispose removes that
 * same listener instance.
 */
package com.misano.epsy.core.ui.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusEffectLambda(val target: Any?, val source: Any?, val scrollToPositionState: MutableState<*>, val variant: Int) :
    Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val focusState = argument as FocusState
                // Losing focus does nothing, and each gain of focus launches a new coroutine
                // without cancelling earlier ones.
                if (focusState.isFocused) {
                    val scope = target as CoroutineScope
                    scope.launch {
                        forceBringIntoViewScroll(source as ScrollState, scrollToPositionState as MutableFloatState)
                    }
                }
                return Unit
            }
            else -> {
                val listener = ImeHeightListener(source as View, scrollToPositionState as MutableIntState)
                val observer = target as ViewTreeObserver
                observer.addOnGlobalLayoutListener(listener)
                // observer and listener are captured, so dispose removes exactly what this call
                // added.
                return object : DisposableEffectResult {
                    override fun dispose() {
                        observer.removeOnGlobalLayoutListener(listener)
                    }
                }
            }
        }
    }
}
