/*
 * Renders the change-email form: a title, body text, one email input bound to the caller's
 * MutableState, an optional error line and a submit button. Typing writes straight into email, so
 * the caller's state drives both the field text and whether the button is enabled. Clicking the
 * button runs a SubmitTextLambda built from the keyboard controller, onSubmit and the same email
 * state.
 */
package com.misano.feature.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.profile.R

@Composable
fun ChangeEmailContent(
    isLoading: Boolean,
    errorMessage: String?,
    focusManager: SoftwareKeyboardController?,
    onSubmit: (String) -> Unit,
    email: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.personal_change_email_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.personal_change_email_body),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey10,
        )
        // The field is disabled while isLoading is true and uses the default state otherwise.
        InputField(
            email.value,
            stringResource(R.string.personal_change_email_hint_email),
            { email.value = it },
            Modifier.fillMaxWidth(),
            if (isLoading) InputFieldState.IsDisabled else InputFieldState.Default,
        )
        // The error line is composed only when errorMessage is non-null.
        errorMessage?.let {
            ErrorMessage(it)
        }
        // The button is enabled only when not loading and the email is not blank, so an email of "
        // " keeps it disabled.
        PrimaryButtonBig(
            stringResource(R.string.personal_change_email_cta),
            remember(focusManager, onSubmit) {
                SubmitTextLambda(focusManager, onSubmit, email, 0)
            },
            Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            !isLoading && email.value.isNotBlank(),
        )
    }
}
