/*
 * Lets the user edit their name in a bottom sheet. The text lives in local state seeded from
 * currentName. The caller gets a single callback, onNameChangeSaved: it receives the typed name
 * when the user saves and null when the sheet is dismissed. The caller's isSaving flag disables
 * the input and the save button while a save is running.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ChangeNameView(
    sheetState: SheetState,
    currentName: String,
    isSaving: Boolean,
    onNameChangeSaved: (String?) -> Unit
) {
    Modifier.sentryTag("ChangeNameView")

    val keyboardController = LocalSoftwareKeyboardController.current
    // The state is seeded only on first composition, and remember has no key here, so a later
    // change to currentName does not reset the typed text.
    val name = remember { mutableStateOf(currentName) }

    // Closing the sheet without saving reports a null name
    val onDismissWithoutSaving = remember(onNameChangeSaved) {{ onNameChangeSaved(null)}}

    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismissWithoutSaving,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.fragment_change_name_title),
                modifier = Modifier.sentryTag("ChangeNameView"),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2
            )

            val hint = stringResource(R.string.fragment_change_name_hint)

            // Needs no key because it only writes to the remembered name state, whose identity
            // stays the same across recompositions.
            val handlePersonalNameChange = remember { { it: String -> name.value = it } }

            // While isSaving is true the field gets InputFieldState.IsDisabled instead of Default.
            InputField(
                modifier = Modifier.fillMaxWidth(),
                value = name.value,
                label = hint,
                onValueChange = handlePersonalNameChange,
                state = if (isSaving) InputFieldState.IsDisabled else InputFieldState.Default
            )

            // Enabled only when no save is running and the text has a non-whitespace character.
            // For example, "  " makes isNotBlank false, so the button stays off.
            PrimaryButtonBig(
                text = stringResource(R.string.save_btn),
                onClick = remember(keyboardController, onNameChangeSaved) {{
                    // The keyboard is hidden before the caller is notified. The text is passed
                    // untrimmed, so " Ann " keeps its spaces.
                    keyboardController?.hide()
                    // name.value is read when the button is clicked, not when the lambda was
                    // remembered, so the latest typed text is sent.
                    onNameChangeSaved(name.value)
                }},
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                enabled = !isSaving && name.value.isNotBlank()
            )
        }
    }
}
