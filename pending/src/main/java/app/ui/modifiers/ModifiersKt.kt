package app.ui.modifiers

import androidx.compose.foundation.f_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.h
import androidx.compose.ui.text.L_2

import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.PressAnimationModifier
import com.misano.epsy.core.ui.utils.TextWidthPaddingModifier

fun Modifier.clickableWithPressAnim(role: h?, onClick: () -> Unit): Modifier {
    // Click handling matches noIndicationClickable, with a PressAnimationModifier chained after
    // it.
    return androidx.compose.ui.a_2.b(f_2.j(this, EmptyInteractionSource(), null, false, role, onClick, 12), PressAnimationModifier(true))
}

fun Modifier.thenIf(z: Boolean, block: (Modifier) -> Modifier): Modifier {
    // block runs only when z is true; otherwise the receiver is returned unchanged.
    return if (z) block.invoke(this) else this
}

fun Modifier.ifElse(z: Boolean, trueModifier: Modifier, falseModifier: Modifier): Modifier {
    // Exactly one of the two modifiers is chained after this, chosen by z.
    return if (z) this.then(trueModifier) else this.then(falseModifier)
}

fun Modifier.minWidthForText(textToMeasure: String, measuredTextStyle: L_2, extraPadding: Float): Modifier {
    return androidx.compose.ui.a_2.b(this, TextWidthPaddingModifier(textToMeasure, measuredTextStyle, extraPadding))
}

fun Modifier.noIndicationClickable(role: h?, onClick: () -> Unit): Modifier {
    // Each call creates a new EmptyInteractionSource rather than sharing one.
    return f_2.j(this, EmptyInteractionSource(), null, false, role, onClick, 12)
}
