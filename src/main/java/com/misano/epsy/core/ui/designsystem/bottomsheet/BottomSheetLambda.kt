/*
 * One function object whose behaviour is picked by caseIndex. Indexes 0–2 and 4–10 ignore the
 * argument, call onDismiss and return Unit, which fits completion-handler slots. Indexes 3 and 11
 * return the argument Modifier with noIndicationClickable calling onDismiss. Any other index
 * returns it with a clickable marked Role.Button.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.clickable
import com.misano.epsy.core.ui.utils.noIndicationClickable

/**
 * Completion handlers and conditional click modifiers that all forward to [onDismiss].
 */
class BottomSheetLambda(private val onDismiss: () -> Unit, private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * For index 3, index 11 or anything outside 0–11, value must be a Modifier, otherwise the cast
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                onDismiss()
                Unit
            }
            1 -> {
                onDismiss()
                Unit
            }
            2 -> {
                onDismiss()
                Unit
            }
            3 -> {
                (value as Modifier).noIndicationClickable(null) { onDismiss() }
            }
            4 -> {
                onDismiss()
                Unit
            }
            5 -> {
                onDismiss()
                Unit
            }
            6 -> {
                onDismiss()
                Unit
            }
            7 -> {
                onDismiss()
                Unit
            }
            8 -> {
                onDismiss()
                Unit
            }
            9 -> {
                onDismiss()
                Unit
            }
            10 -> {
                onDismiss()
                Unit
            }
            // Passes onDismiss directly, while index 3 wraps it in a lambda; both call it on
            // click.
            11 -> {
                (value as Modifier).noIndicationClickable(null, onDismiss)
            }
            else -> {
                (value as Modifier).clickable(role = Role.Button, onClick = onDismiss)
            }
        }
    }
}
