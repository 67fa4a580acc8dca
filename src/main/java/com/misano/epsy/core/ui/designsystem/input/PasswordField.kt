/*
 * Defines a password text field for the design system, plus previews of its states. PasswordField
 * draws a BasicTextField inside a Material3 DecorationBox and keeps one local piece of state,
 * whether the password is shown. One InputFieldState value decides if the field is enabled, which
 * border it gets and its text colour. The text itself belongs to the caller, who supplies it
 * through value and onValueChange.
 */
package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Holds no copy of the text, so each keystroke goes to onValueChange and appears only after the
 * caller passes the new value back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    inputFieldState: InputFieldState = InputFieldState.Default,
    placeholder: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // rememberSaveable keeps the show or hide choice across recreation, such as rotation. The
    // field always starts masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // One source is handed to the border modifier, the BasicTextField and the DecorationBox. Focus
    // and press events from typing then reach the border and the label; separate instances would
    // leave them unaware of focus.
    val interactionSource = remember { MutableInteractionSource() }

    // The same transformation is given to the DecorationBox, so the decoration sees the same
    // transformed text that is drawn.
    val visualTransformation: VisualTransformation =
        if (passwordVisible) VisualTransformation.None
        else PasswordVisualTransformation()

    // The caller's modifier runs first, then full width, border, rounded grey background and a
    // 60dp minimum height. A caller's width or size therefore comes before these.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .textFieldBorder(
                inputFieldState.isEnabled(),
                inputFieldState is InputFieldState.IsError,
                inputFieldState is InputFieldState.IsValidated,
                interactionSource,
            )
            .background(
                color = EpsyTheme.colors.neutralGrey60,
                shape = RoundedCornerShape(8.dp),
            )
            .defaultMinSize(minHeight = 60.dp),
        enabled = inputFieldState.isEnabled(),
        textStyle = EpsyTheme.typography.b1.copy(color = textColor(inputFieldState.isEnabled()).value),
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(EpsyTheme.colors.primaryEpsyPurple),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = inputFieldState.isEnabled(),
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = { Text(text = label) },
                placeholder = placeholder?.let { { Text(text = it) } },
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // The icon shows the action a tap will take: VisibilityOff while the text
                        // is visible, Visibility while it is masked.
                        Icon(
                            imageVector = if (passwordVisible)
                                Icons.Outlined.VisibilityOff
                            else
                                Icons.Outlined.Visibility,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                colors = inputFieldColorsTransparentContainer(),
            )
        },
    )
}

/**
 * Each preview keeps its text in remembered state, so typing in an interactive preview updates the
 * field.
 */
@Preview
@Composable
fun PasswordDefaultPreview() {
    var text by remember { mutableStateOf("") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it }
        )
    }
}

@Preview
@Composable
fun PasswordPlaceholderPreview() {
    var text by remember { mutableStateOf("") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it },
            placeholder = "Placeholder text"
        )
    }
}

/**
 * Starts with a non-empty value, so the preview shows masked characters instead of the label-only
 * empty state.
 */
@Preview
@Composable
fun PasswordHiddenPreview() {
    var text by remember { mutableStateOf("5t82047tghk") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it }
        )
    }
}

/**
 * Sets IsValidated, which turns on the validated flag passed to textFieldBorder.
 */
@Preview
@Composable
fun PasswordValidatedPreview() {
    var text by remember { mutableStateOf("5t82047tghk") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it },
            inputFieldState = InputFieldState.IsValidated
        )
    }
}

/**
 * Sets IsError, which turns on the error flag passed to textFieldBorder.
 */
@Preview
@Composable
fun PasswordErrorPreview() {
    var text by remember { mutableStateOf("5t82047tghk") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it },
            inputFieldState = InputFieldState.IsError
        )
    }
}

/**
 * IsDisabled reaches the field only through isEnabled(), which drives the border, the text colour
 * and whether the field accepts input.
 */
@Preview
@Composable
fun PasswordDisabledPreview() {
    var text by remember { mutableStateOf("5t82047tghk") }

    EpsyTheme {
        PasswordField(
            value = text,
            label = "Password",
            onValueChange = { text = it },
            inputFieldState = InputFieldState.IsDisabled
        )
    }
}
