/*
 * Shows a bottom sheet where the user types a new email and submits it. The typed text is held in
 * local state, first filled from currentEmail, while the saving flag and any error message come
 * from the caller. Both outcomes go through one callback: the entered text when the button is
 * pressed, or null when the sheet is dismissed.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
internal fun ChangeEmailView(
    sheetState: SheetState,
    currentEmail: String,
    isSaving: Boolean,
    errorString: String?,
    onEmailChangeSaved: (newEmail: String?) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no key, so the field is filled from currentEmail only on first composition; if
    // currentEmail later changes from a to b, the field keeps showing a or whatever was typed.
    var newEmail by remember { mutableStateOf(currentEmail) }
    // Passing null on dismissal lets the caller tell a cancel apart from a save.
    BottomSheetModal(sheetState = sheetState, onDismissRequest = { onEmailChangeSaved(null) }) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.personal_change_email_title),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2,
            )
            Text(
                text = stringResource(id = R.string.personal_change_email_body),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.s1,
            )
            // The field is disabled while isSaving is true, so the text cannot be edited during a
            // save.
            InputField(
                value = newEmail,
                label = stringResource(id = R.string.personal_change_email_hint_email),
                onValueChange = { newText -> newEmail = newText },
                modifier = Modifier.fillMaxWidth(),
                state = if (isSaving) InputFieldState.IsDisabled else InputFieldState.Default
            )
            // The error line appears only when errorString is non-null, between the field and the
            // button.
            errorString?.let { error ->
                ErrorMessage(text = error)
            }
            // The button hides the keyboard before handing over the text as typed, with no
            // trimming; it stays disabled while saving or when the text is blank, so "   " cannot
            // be submitted.
            PrimaryButtonBig(
                text = stringResource(id = R.string.personal_change_email_cta),
                modifier = Modifier
                    .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                onClick = {
                    keyboardController?.hide()
                    onEmailChangeSaved(newEmail)
                },
                enabled = !isSaving && newEmail.isNotBlank(),
            )
        }
    }
}
