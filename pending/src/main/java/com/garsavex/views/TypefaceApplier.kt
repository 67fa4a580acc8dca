/*
 * A callback that sets the typeface it receives on the given GarsavexEditText, passed to a font
 * loader that expects a function.
 */
package com.garsavex.views

import android.graphics.Typeface

internal class TypefaceApplier(private val editText: GarsavexEditText) : (Typeface) -> Unit {

    override fun invoke(typeface: Typeface) {
        editText.typeface = typeface
    }
}
