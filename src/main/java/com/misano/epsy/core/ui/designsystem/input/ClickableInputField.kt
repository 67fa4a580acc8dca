package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An [InputField] that is not typed into: the shown text comes only from value, and a click
 * anywhere on the field calls onClick (for example to open a date picker).
 */
@Composable
fun ClickableInputField(
    value: String,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: InputFieldState = InputFieldState.Default,
) {
    Box(modifier = modifier) {
        InputField(
            value = value,
            label = label,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            state = state,
        )
        // Covers the field so the click never reaches the text field and no keyboard opens.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(enabled = state != InputFieldState.IsDisabled, onClick = onClick),
        )
    }
}
