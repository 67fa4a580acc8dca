/*
 * Renders a multi-line, full-width text input by wrapping BasicTextField in a Material 3
 * decoration box, with the app theme's border, grey rounded background, purple cursor and
 * placeholder. The caller owns the text: the field shows only the value it is given and reports
 * edits through onValueChange. The previews at the end show the field empty, partly filled and
 * overflowing.
 */
package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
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
 * The caller must write the new string from onValueChange back into value, or typed input will not
 * appear. Height starts at minLines, five by default, and grows with the text up to maxLines,
 * which has no practical limit by default. The composable always applies its own sentry tag first,
 * then the caller's modifier, forced to fill the width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreeTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.sentryTag("FreeTextField"),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    minLines: Int = 5,
    maxLines: Int = Int.MAX_VALUE
) {
    // One interaction source is shared by the text field, the border modifier and the decoration
    // box, so all three react to the same focus and press events.
    val interactionSource = remember { MutableInteractionSource() }
    // The state is fixed here, so the enabled flag, border flags and text colour all come from
    // this single value.
    val inputFieldState: InputFieldState = InputFieldState.Default
    
    // The decoration box has a transparent container, so the grey rounded background set on the
    // modifier shows through behind the text. The box shows the placeholder while the text is
    // empty. Its isError is hard-set to false, so any error look comes only from the border
    // modifier.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.sentryTag("FreeTextField")
            .then(
                modifier.fillMaxWidth()
                    .textFieldBorder(
                        enabled = inputFieldState.isEnabled(),
                        isError = inputFieldState is InputFieldState.IsError,
                        isValidated = inputFieldState is InputFieldState.IsValidated,
                        interactionSource = interactionSource,
                    ).background(EpsyTheme.colors.neutralGrey60, RoundedCornerShape(8.dp))
            ),
        enabled = inputFieldState.isEnabled(),
        textStyle = EpsyTheme.typography.s1.copy(
            color = textColor(inputFieldState.isEnabled()).value,
        ),
        keyboardOptions = keyboardOptions,
        singleLine = false,
        minLines = minLines,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(
            EpsyTheme.colors.primaryEpsyPurple
        ),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = inputFieldState.isEnabled(),
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Text(text = placeholder)
                },
                shape = RoundedCornerShape(8.dp),
                colors = inputFieldColorsTransparentContainer()
            )
        }
    )
}

// region Previews

@Preview(showBackground = true)
@Composable
fun FreeTextFieldDefaultPreview() {
    // Starts with empty text so the placeholder is visible; with maxLines 8 the field grows from
    // five to at most eight lines.
    var text by remember { mutableStateOf("") }
    EpsyTheme {
        FreeTextField(
            value = text,
            placeholder = "Tap to add notes\n\nExample: I had a headache so took some Advil",
            onValueChange = { text = it },
            maxLines = 8
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FreeTextFieldPopulatedPreview() {
    // This text fits within the five-line minimum, showing the populated state without scrolling.
    var text by remember {
        mutableStateOf(
            "It was a rainy day and the weather was changing, I started feeling weird and had to take emergency meds"
        )
    }
    EpsyTheme {
        FreeTextField(
            value = text,
            placeholder = "Tap to add notes\n\nExample: I had a headache so took some Advil",
            onValueChange = { text = it },
            minLines = 5,
            maxLines = 8
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FreeTextFieldOverflowPreview() {
    // This text runs past six lines while maxLines is 6, so the field stays six lines tall and the
    // rest of the text scrolls inside it.
    var text by remember {
        mutableStateOf(
            "It was a rainy day and the weather was changing, I started feeling weird and had to take emergency meds " +
                "Cras pretium sapien tellus, vel suscipit urna sagittis sed. " +
                "Nunc vitae rhoncus nisl. " +
                "Cras pretium sapien tellus, vel suscipit urna sagittis sed. " +
                "Nunc vitae rhoncus nisl."
        )
    }
    EpsyTheme {
        FreeTextField(
            value = text,
            placeholder = "Tap to add notes\n\nExample: I had a headache so took some Advil",
            onValueChange = { text = it },
            minLines = 5,
            maxLines = 6
        )
    }
}

// endregion
