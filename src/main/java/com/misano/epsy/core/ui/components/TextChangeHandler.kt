/*
 * Passes a value to callback according to variant. Variant 0 stores the incoming String in state
 * and then forwards it. Variant 1 forwards state parsed with toIntOrNull, which gives null for
 * empty or non-numeric text. Any other variant forwards state's text as it is.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    val callback: (Any?) -> Any?,
    val state: MutableState<String>,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val text = arg as String
                state.value = text
                callback.invoke(text)
            }
            1 -> {
                // The argument is only cast and otherwise ignored; a non-null value that is not a
                // Throwable throws ClassCastException.
                arg as Throwable?
                val number = state.value.toIntOrNull()
                callback.invoke(number)
            }
            else -> {
                arg as Throwable?
                val text = state.value
                callback.invoke(text)
            }
        }
        return Unit
    }
}
