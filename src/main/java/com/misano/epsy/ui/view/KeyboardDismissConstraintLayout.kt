/*
 * A ConstraintLayout that installs a DismissTouchListener on itself as soon as it is constructed,
 * passing its context and a flag value of 0, so touches on the layout are handled by that
 * listener.
 */
package com.misano.epsy.ui.view

import keyboard.DismissTouchListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class KeyboardDismissConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        setupDismissBehaviour(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDismissBehaviour(context: Context) {
        setOnTouchListener(DismissTouchListener(context, 0))
    }
}
