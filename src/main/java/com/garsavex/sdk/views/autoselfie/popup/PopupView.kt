/*
 * A container whose background is a rounded drawable, white by default, built with a fixed corner
 * radius, arrow width and top inset. The top padding is increased by the same topInset at
 * construction, so the content is pushed below that inset.
 */
package com.garsavex.sdk.views.autoselfie.popup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.RoundedBackgroundDrawable

internal class PopupView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val cornerRadius = 10.0f
    private val arrowWidth = 80
    private val topInset = 35
    private val defaultColor = Color.WHITE

    init {
        setBackGroundColor(defaultColor)
        // This padding is added only once. setBackGroundColor rebuilds only the drawable, so
        // calling it again adds no further padding.
        setPadding(paddingLeft, paddingTop + topInset, paddingRight, paddingBottom)
    }

    fun setBackGroundColor(color: Int) {
        background =
            RoundedBackgroundDrawable(
                color = color,
                cornerRadius = cornerRadius,
                arrowWidth = arrowWidth,
                topInset = topInset
            )
    }

}
