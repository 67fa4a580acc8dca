/*
 * Supplies the shared styling for the design-system input fields: text-field colours, text colour
 * and a state-driven outline. Every container and built-in border colour is made transparent, so
 * the visible outline comes only from textFieldBorder. That border picks a colour by state
 * priority and animates it. textFieldBorder reads focus from the interaction source that the
 * caller passes in.
 */
package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Alpha applied to the text colour when the field is disabled; for example, neutralGrey10 is drawn
 * at 38% opacity.
 */
private const val DisabledInputOpacity = 0.38f
/**
 * Length in milliseconds of the border colour tween, used only while the field is enabled.
 */
private const val AnimationDuration = 150

/**
 * Only IsDisabled counts as disabled, so every other InputFieldState value reports enabled.
 */
internal fun InputFieldState.isEnabled(): Boolean = this != InputFieldState.IsDisabled

/**
 * Label, placeholder and supporting text use neutralGrey30 in every state listed here, and an
 * error turns only the cursor red. Disabled text, label and placeholder colours are not set, so
 * they keep the OutlinedTextFieldDefaults values.
 */
@Composable
internal fun inputFieldColorsTransparentContainer(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = EpsyTheme.colors.neutralGrey10,
        unfocusedTextColor = EpsyTheme.colors.neutralGrey10,
        errorTextColor = EpsyTheme.colors.neutralGrey10,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = EpsyTheme.colors.neutralGrey10,
        errorCursorColor = EpsyTheme.colors.feedbackErrorRed,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        errorBorderColor = Color.Transparent,
        focusedLabelColor = EpsyTheme.colors.neutralGrey30,
        unfocusedLabelColor = EpsyTheme.colors.neutralGrey30,
        errorLabelColor = EpsyTheme.colors.neutralGrey30,
        focusedPlaceholderColor = EpsyTheme.colors.neutralGrey30,
        unfocusedPlaceholderColor = EpsyTheme.colors.neutralGrey30,
        errorPlaceholderColor = EpsyTheme.colors.neutralGrey30,
        focusedSupportingTextColor = EpsyTheme.colors.neutralGrey30,
        unfocusedSupportingTextColor = EpsyTheme.colors.neutralGrey30,
        errorSupportingTextColor = EpsyTheme.colors.neutralGrey30
    )

// Border colour priority: validated, disabled, error, focused, idle.
@Composable
private fun borderColors(
    isValidated: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource
): State<Color> {
    // Focus is collected on every call, so the composable recomposes whenever the interaction
    // source gains or loses focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // The first matching case wins: a field that is both validated and in error shows green, and a
    // disabled field in error shows neutralGrey60.
    val color = when {
        isValidated -> EpsyTheme.colors.feedbackSuccessGreen
        !enabled -> EpsyTheme.colors.neutralGrey60
        isError -> EpsyTheme.colors.feedbackErrorRed
        isFocused.value -> EpsyTheme.colors.primaryEpsyPurple
        else -> EpsyTheme.colors.neutralGrey40
    }
    // An enabled field fades to the new colour over 150 ms, while a disabled one changes at once.
    // Toggling enabled switches branches, which drops the animation state, so the colour jumps
    // rather than fades.
    return if (enabled) {
        animateColorAsState(color, tween(durationMillis = AnimationDuration))
    } else {
        rememberUpdatedState(newValue = color)
    }
}

/**
 * Returns neutralGrey10 at full opacity when enabled, or at 0.38 alpha when disabled, wrapped in a
 * State whose value updates on each recomposition.
 */
@Composable
internal fun textColor(enabled: Boolean): State<Color> {
    val color = if (enabled) {
        EpsyTheme.colors.neutralGrey10
    } else {
        EpsyTheme.colors.neutralGrey10.copy(alpha = DisabledInputOpacity)
    }
    return rememberUpdatedState(newValue = color)
}

/**
 * interactionSource must be the same instance passed to the text field; otherwise focus is never
 * seen and the focused purple never appears.
 */
internal fun Modifier.textFieldBorder(
    enabled: Boolean,
    isError: Boolean,
    isValidated: Boolean,
    interactionSource: MutableInteractionSource,
): Modifier {
    // composed is needed because borderColors is a composable and can only be called from a
    // composition. Reading .value here redraws the 1 dp border, which has 8 dp corners, on each
    // animation frame.
    return composed {
        border(
            width = 1.dp,
            color = borderColors(isValidated, enabled, isError, interactionSource).value,
            shape = RoundedCornerShape(8.dp)
        )
    }
}
