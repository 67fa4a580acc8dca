package com.misano.epsy.core.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.foundation.clickable

/**
 * Function object used by the components: kinds 0 and 1 set a content description on a
 * semantics receiver, any other kind makes a modifier clickable with the given callback.
 */
class SemanticsLambda(private val value: Any?, private val kind: Int) : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        // Kinds 0 and 1 take the same branch. Value must then be a String, or the cast throws.
        when (kind) {
            0,
            1 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = value as String
                return Unit
            }
            else -> {
                // A null callback fails here with a NullPointerException rather than producing a
                // non-clickable modifier.
                val onClick = value as (() -> Unit)?
                return (receiver as Modifier).clickable(onClickLabel = null, onClick = onClick!!)
            }
        }
    }
}
