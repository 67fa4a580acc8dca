/*
 * Compose Modifier extensions for clickable elements that show no indication, optionally with a
 * press animation, for conditional modifier chaining, and for a text-based minimum width whose
 * padding is given as a plain Float.
 */
package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.utils.minWidthForText as minWidthForTextDp

fun Modifier.clickableWithPressAnim(role: Role?, onClick: () -> Unit): Modifier {
    // With the indication set to null no ripple is drawn, so the visible feedback comes from
    // pressAnimation(true), chained after clickable.
    return this.clickable(interactionSource = EmptyInteractionSource(), indication = null, role = role, onClick = onClick)
        .pressAnimation(true)
}

fun Modifier.thenIf(condition: Boolean, block: (Modifier) -> Modifier): Modifier {
    // block runs only when condition is true; otherwise the receiver is returned unchanged.
    return if (condition) block.invoke(this) else this
}

fun Modifier.ifElse(condition: Boolean, trueModifier: Modifier, falseModifier: Modifier): Modifier {
    // Exactly one of the two modifiers is chained after this, chosen by condition.
    return if (condition) this.then(trueModifier) else this.then(falseModifier)
}

fun Modifier.minWidthForText(textToMeasure: String, measuredTextStyle: TextStyle, extraPadding: Float): Modifier {
    // Converts the Float padding to dp before delegating to the imported dp-based helper, so 8f
    // becomes 8.dp.
    return this.minWidthForTextDp(textToMeasure, measuredTextStyle, extraPadding.dp)
}

fun Modifier.noIndicationClickable(role: Role?, onClick: () -> Unit): Modifier {
    // Same click setup as clickableWithPressAnim, but no press animation is chained.
    return this.clickable(interactionSource = EmptyInteractionSource(), indication = null, role = role, onClick = onClick)
}
