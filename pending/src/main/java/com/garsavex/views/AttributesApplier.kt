/*
 * Applies three integer attributes from a styled array to the layout's edit text: max lines, a
 * length cap and the input type. Each one has a fallback when the attribute is absent.
 */
package com.garsavex.views

import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType

internal class AttributesApplier(
    private val layout: GarsavexTextInputLayout
) : (TypedArray) -> Unit {
    override fun invoke(attrs: TypedArray) {
        // Indices: 0 = max lines, 1 = max length, 2 = input type
        layout.editText.maxLines = attrs.getInt(0, Int.MAX_VALUE)
        // Replaces any existing filters with this single cap, which is 5000 characters by default.
        layout.editText.filters =
            arrayOf(InputFilter.LengthFilter(attrs.getInt(1, 5000)))
        layout.editText.inputType = attrs.getInt(2, InputType.TYPE_CLASS_TEXT)
    }
}
