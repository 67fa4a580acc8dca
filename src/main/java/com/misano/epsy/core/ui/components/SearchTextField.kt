/*
 * Shows a single-line outlined search field that keeps its own copy of the typed text and passes
 * every change to the caller. The trailing icon is a search glyph while the text is empty and a
 * clickable close glyph otherwise; tapping the close glyph clears the text. Two preview
 * composables show the empty and the prefilled field, and the file annotations put these top-level
 * functions into the shared SharedComponentsKt facade class.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.gilroyFontFamily

@Composable
fun SearchTextField(
    label: String,
    query: String? = null,
    onValueChange: (String) -> Unit
) {
    // Because remember has no key, query is read only on first composition; a later change to
    // query from the caller does not replace the text already shown. A null query starts the field
    // as an empty string.
    var tedtFieldValue by remember {
        mutableStateOf(query ?: "")
    }
    // Each edit updates the local state first and then the callback, so the shown text and the
    // caller's copy stay the same. The keyboard offers a Done action instead of a newline.
    OutlinedTextField(
        textStyle = TextStyle(fontFamily = gilroyFontFamily),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        value = tedtFieldValue,
        onValueChange = { str ->
            tedtFieldValue = str
            onValueChange(str)
        },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = {
            Text(
                text = label,
                fontFamily = gilroyFontFamily
            )
        },
        trailingIcon = {
            if (tedtFieldValue.isEmpty())
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = "Search Icon",
                    tint = EpsyTheme.colors.neutralGrey20
                )
            else Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close",
                tint = EpsyTheme.colors.primaryEpsyPurple,
                modifier = Modifier.clickable {
                    // Clearing goes through the same callback as typing, so the caller receives ""
                    // just as if every character had been deleted.
                    tedtFieldValue = ""
                    onValueChange("")
                }
            )
            rememberUpdatedState(Unit)
        }
    )
}

/**
 * Lists the empty-field preview in the Showkase browser under Input as the default style.
 */
@ShowkaseComposable(
    name = "Search Text Field",
    group = "Input",
    styleName = "Default Style",
    defaultStyle = true
)
@Composable
fun SearchTextFieldPreview() {
    EpsyTheme {
        SearchTextField(
            label = "Hint label",
        ) { str ->

        }
    }
}

@Composable
fun SearchTextFieldPreviewWithText() {
    // The preview holds the query in its own state and writes each change back to it, so the field
    // starts with "Sample query".
    var text by remember {
        mutableStateOf("Sample query")
    }
    EpsyTheme {
        Surface {
            SearchTextField(
                label = "Hint label",
                query = text,
            ) { str ->
                text = str
            }
        }
    }
}
