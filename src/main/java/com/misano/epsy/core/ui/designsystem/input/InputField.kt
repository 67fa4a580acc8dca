/*
 * Renders a themed text input by wrapping BasicTextField in Material3's
 * TextFieldDefaults.DecorationBox, and the preview functions below render its variants. The caller
 * owns the text: value comes in and each edit goes out through onValueChange, so the field shows a
 * change only after the caller passes the new value back. An InputFieldState sets the enabled
 * flag, the text colour and the border's error and validated flags. One remembered interaction
 * source is shared by the border, the text field and the decoration, so all three react to the
 * same focus and press events.
 */
package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * The default modifier carries a sentryTag, and the body adds the same tag in front of whatever
 * modifier is passed. State defaults to InputFieldState.Default, and singleLine defaults to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.sentryTag("InputField"),
    state: InputFieldState = InputFieldState.Default,
    singleLine: Boolean = true,
    placeholder: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null

) {
    // It is remembered so the same source survives recomposition. Passing this one instance to
    // textFieldBorder, BasicTextField and DecorationBox keeps the border and the label in step
    // with focus.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the enabled flag picks the text colour, so the error and validated states keep the
    // enabled colour. copy keeps every other b1 attribute.
    val textStyle = EpsyTheme.typography.b1.copy(color = textColor(state.isEnabled()).value)
    // The container colour is the same in every state, including disabled.
    val containerColor = EpsyTheme.colors.neutralGrey60

    // The caller's modifier comes before the border, the 8 dp rounded background and the 60 dp
    // minimum height, so sizing the caller sets wraps all three. Error and validated show only
    // through textFieldBorder: the decoration box always gets isError = false. A null placeholder
    // becomes a null slot, so nothing is drawn; a non-null one becomes a Text lambda. readOnly and
    // the visual transformation are fixed.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .sentryTag("InputField")
            .then(
                modifier.textFieldBorder(
                    enabled = state.isEnabled(),
                    isError = state is InputFieldState.IsError,
                    isValidated = state is InputFieldState.IsValidated,
                    interactionSource = interactionSource
                )
                    .background(
                        color = containerColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .defaultMinSize(
                        minHeight = 60.dp
                    )
            ),
        enabled = state.isEnabled(),
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(EpsyTheme.colors.primaryEpsyPurple),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = state.isEnabled(),
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                label = { Text(text = label) },
                placeholder = placeholder?.let { { Text(text = it) } },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = inputFieldColorsTransparentContainer()
            )
        }
    )
}

/**
 * Each preview keeps its own remembered text and writes edits back to it, so the field stays
 * editable in interactive preview. This one starts empty, with only a label.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldDefaultPreview() {
    var text by remember { mutableStateOf("") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it }
        )
    }
}

/**
 * Starts with text, showing how the label sits when there is content.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldCompletedPreview() {
    var text by remember { mutableStateOf("Input text goes here") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it }
        )
    }
}

/**
 * An empty value with a placeholder, showing the label and the placeholder together.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldPlaceholderPreview() {
    var text by remember { mutableStateOf("") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            placeholder = "Placeholder text"
        )
    }
}

/**
 * Only the state differs from the completed preview, so any visible change comes from the border's
 * validated flag.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldValidatedPreview() {
    var text by remember { mutableStateOf("Input text goes here") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            state = InputFieldState.IsValidated
        )
    }
}

/**
 * Shows the error border. The decoration box is still told isError = false.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldErrorPreview() {
    var text by remember { mutableStateOf("Input text goes here") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            state = InputFieldState.IsError
        )
    }
}

/**
 * Disabled and empty. The field takes no input, and the text colour comes from the disabled branch
 * of textColor.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldDisabledPreview() {
    var text by remember { mutableStateOf("") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            state = InputFieldState.IsDisabled
        )
    }
}

/**
 * Disabled with text, to compare the disabled text colour against the empty disabled preview.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldDisabledWithTextPreview() {
    var text by remember { mutableStateOf("Some disabled text") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            state = InputFieldState.IsDisabled
        )
    }
}

/**
 * The icon has a null content description, so accessibility services give it no label.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldLeadingIconPreview() {
    var text by remember { mutableStateOf("Input text goes here") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
        )
    }
}

/**
 * Trailing icon only. It has no click handler, so tapping it does not clear the text.
 */
@Preview(showBackground = true)
@Composable
fun InputFieldTrailingIconPreview() {
    var text by remember { mutableStateOf("Input text goes here") }
    EpsyTheme {
        InputField(
            value = text,
            label = "Label",
            onValueChange = { text = it },
            trailingIcon = { Icon(imageVector = Icons.Default.Clear, contentDescription = null) }
        )
    }
}
